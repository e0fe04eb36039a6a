/*
 * The central SDKEventListener the channel SDK reports to. It updates the owner's login and init
 * flags on the calling thread, then posts the game-facing callback to the UI thread.
 */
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
	public void onLogoutSuccess() {
		// 登出成功
		LogUtil.info("註銷成功");
		owner.isLoggedIn = false;
		((Activity) owner.context).runOnUiThread(new LogoutRunnable(this));
	}

	@Override
	public void onInitSuccess() {
		LogUtil.info("Targetsdk init Success");
		// With splash disabled in config, the splash pictures are shown here, after channel init
		// instead of before it.
		if (!owner.splashEnabled) {
			owner.showSplash();
		}
		owner.targetSdkInited = true;
		((Activity) owner.context).runOnUiThread(new InitRunnable(this));
	}

	@Override
	public void onExitSuccess() {
		LogUtil.info("退出sdk成功");
		owner.isLoggedIn = false;
		((Activity) owner.context).runOnUiThread(new ExitRunnable(this));
	}


}
