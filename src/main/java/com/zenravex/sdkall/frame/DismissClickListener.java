/*
 * Dialog button listener that closes the clicked dialog and does nothing more, whichever button
 * was pressed.
 */
package com.zenravex.sdkall.frame;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

	final IXXwanSdkAllManager manager;

	DismissClickListener(IXXwanSdkAllManager manager) {
		this.manager = manager;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
