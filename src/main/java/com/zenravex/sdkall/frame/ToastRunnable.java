/*
 * Shows a short toast with the given text on the owner's current context; showToastFor posts it to
 * the UI thread.
 */
package com.zenravex.sdkall.frame;

import android.widget.Toast;

class ToastRunnable implements Runnable {	/**   
	 * sdk基础功能接口父类
	 */
	final BaseMainRequest owner;

	final String text;
	
	ToastRunnable(BaseMainRequest owner,String text){
		this.owner = owner;
		this.text = text;
	}

	@Override
	public void run() {
		Toast.makeText(owner.context, text, Toast.LENGTH_SHORT).show();
	}

}
