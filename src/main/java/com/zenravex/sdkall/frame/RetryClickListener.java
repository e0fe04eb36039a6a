/*
 * Dialog button listener that closes the dialog and then calls the owner's doExit with its
 * sdkCallback, whichever button was pressed.
 */
package com.zenravex.sdkall.frame;

import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener {
	final BaseMainRequest owner;

	RetryClickListener(BaseMainRequest owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		owner.doExit(owner.sdkCallback);
	}
}
