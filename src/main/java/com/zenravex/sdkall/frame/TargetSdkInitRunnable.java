/*
 * Posted to the UI thread by continueInit once platform info is ready and the splash is gone;
 * closes the loading dialog, then starts channel SDK init.
 */
package com.zenravex.sdkall.frame;

import com.zenravex.sdkall.frame.util.LogUtil;

class TargetSdkInitRunnable implements Runnable {	/**   
	 * sdk基础功能接口父类
	 */
	final BaseMainRequest owner;

	TargetSdkInitRunnable(BaseMainRequest owner){
		this.owner = owner;
	}

	@Override
	public void run() {
		LogUtil.info("begin to init targetSdk");
		owner.dismissLoading();
		owner.doInit(owner.sdkCallback);

	}

}
