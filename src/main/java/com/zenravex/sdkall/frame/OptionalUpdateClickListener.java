/*
 * Update button for an optional update: starts the APK download from the given url through
 * downloadApk and leaves the dialog open.
 */
package com.zenravex.sdkall.frame;

import android.content.DialogInterface;

class OptionalUpdateClickListener implements DialogInterface.OnClickListener {	/**   
	 * sdk基础功能接口父类
	 */
	final BaseMainRequest owner;

	final String url;

	OptionalUpdateClickListener(BaseMainRequest owner,String url){
		this.owner = owner;
		this.url = url;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.downloadApk(url);

	}
}
