/*
 * Receives the server's platform-info reply for fetchPlatformInfo. On success it stores the result
 * as gameConfig and publishes its platform id, saves the token refresh time, offers any update,
 * then resumes initialization. On failure it closes the loading dialog and reports -110 to init's
 * listener.
 */
package com.zenravex.sdkall.frame;

import com.zenravex.sdkall.frame.eneity.PlatformInfo;
import com.zenravex.sdkall.frame.listener.OnSDKListener;
import com.zenravex.sdkall.frame.listener.ResultCallback;
import com.zenravex.sdkall.frame.util.LogUtil;

class PlatformInfoCallback implements ResultCallback {	/**   
	 * sdk基础功能接口父类
	 */
	final BaseMainRequest owner;
	/**   
	 * sdk初始化，支付完成回调结果统一封装接口
	 */
	final OnSDKListener listener;

	PlatformInfoCallback(BaseMainRequest owner,OnSDKListener listener){
		this.owner = owner;		
		this.listener = listener;
	}

	@Override
	public void onResult(Object result, int resultState) {
		// Set first so that the continueInit call at the end sees the platform as ready.
		owner.platformReady = true;
		PlatformInfo info = (PlatformInfo) result;
		owner.gameConfig = info;	
		IXXwanSdkAllManager.platformId = info.platformId;

		owner.saveTokenRefreshTime(owner.gameConfig.refreshtime);
		owner.checkGameUpdate(info);			
		owner.continueInit();

	}

	@Override
	public void onFail() {
		LogUtil.debug("get PlatformInfo fail beacuse network");
		owner.dismissLoading();
		listener.onInit(-110);

	}

}
