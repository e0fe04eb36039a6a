/*
 * Dialog button listener that only dismisses the dialog it belongs to; the exit prompt and the
 * optional-update dialog use it for their decline button.
 */
package com.zenravex.sdkall.frame;

import android.content.DialogInterface;

class BaseDismissListener implements DialogInterface.OnClickListener {

	final BaseMainRequest owner;

	BaseDismissListener(BaseMainRequest owner){
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

	}
}
