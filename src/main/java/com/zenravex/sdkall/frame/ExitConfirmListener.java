/*
 * Exit button of the forced-update dialog: dismisses it and asks the channel SDK to exit through
 * doExit with the shared sdkCallback.
 */
package com.zenravex.sdkall.frame;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {

	/**   
	 * sdk基础功能接口父类
	 */
	final BaseMainRequest owner;

	ExitConfirmListener(BaseMainRequest owner){
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		owner.doExit(owner.sdkCallback);
	}
}
