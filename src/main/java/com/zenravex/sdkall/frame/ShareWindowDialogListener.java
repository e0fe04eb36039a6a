package com.zenravex.sdkall.frame;

import android.content.DialogInterface;

class ShareWindowDialogListener implements DialogInterface.OnClickListener {

	final IXXwanSdkAllManager manager;

	ShareWindowDialogListener(IXXwanSdkAllManager manager) {
		this.manager = manager;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
