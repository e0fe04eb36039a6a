/*
 * Click listener for dialogs built around IXXwanSdkAllManager; a click only dismisses the dialog
 * and triggers no other action.
 */
package com.zenravex.sdkall.frame;

import android.content.DialogInterface;

class ManagerDismissListener implements DialogInterface.OnClickListener {	/**   
	 * Sdkall总管理类
	 */
	final IXXwanSdkAllManager manager;

	ManagerDismissListener(IXXwanSdkAllManager manager){
		this.manager = manager;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

	}
}
