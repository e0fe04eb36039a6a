package com.zenravex.sdkall.frame;

import android.content.DialogInterface;

class ExitCancelListener implements DialogInterface.OnClickListener {

	/**   
	 * sdk基础功能接口父类
	 */
	final BaseMainRequest owner;

	ExitCancelListener(BaseMainRequest owner){
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 取消退出，只关闭对话框
		dialog.dismiss();
	}
}
