package com.zenravex.sdkall.frame;

import android.app.Activity;

import com.zenravex.sdkall.frame.listener.SDKEventListener;
import com.zenravex.sdkall.frame.util.LogUtil;

class SdkListenerAdapter implements SDKEventListener {

	/**   
	 * sdk基础功能接口父类
	 */
	final BaseMainRequest owner;

	SdkListenerAdapter(BaseMainRequest owner){
		this.owner = owner;
	}

	@Override
	public void onComplete() {
		// 登出成功
		LogUtil.info("註銷成功");
		owner.isLoggedIn = false;
		((Activity) owner.context).runOnUiThread(new LogoutRunnable(this));
	}

	@Override
	public void onError() {
		LogUtil.info("Targetsdk init Success");
		if (!owner.splashEnabled) {
			owner.showSplash2();
		}
		owner.targetSdkInited = true;
		((Activity) owner.context).runOnUiThread(new InitRunnable(this));
	}

	@Override
	public void onCancel() {
		LogUtil.info("退出sdk成功");
		owner.isLoggedIn = false;
		((Activity) owner.context).runOnUiThread(new ExitRunnable(this));
	}


}
