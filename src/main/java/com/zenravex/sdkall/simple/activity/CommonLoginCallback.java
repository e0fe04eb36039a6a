/*
 * Receives the common SDK's login, logout, init, exit and pay results for SDKDemoActivity. Only
 * two of them act: login logs the user id and status, and exit closes the app.
 */
package com.zenravex.sdkall.simple.activity;

import com.ixletro.sdkcommon.listener.CommSDKListenter;
import com.ixletro.sdkcommon.util.LoginInfo;
import com.zenravex.sdkall.frame.util.LogUtil;

class CommonLoginCallback implements CommSDKListenter {
	final SDKDemoActivity activity;
	
	CommonLoginCallback(SDKDemoActivity activity) {
		this.activity = activity;
	}
	 
	@Override
	public void onLogin(LoginInfo info, int status) { 
		LogUtil.log("游戏获得userid   " + info.getUserId()+ "   statusCode:" + status );
	}

	@Override
	public void onLogout(int status) {
	
		
	}

	 
	@Override
	public void onInit(int status) {
		
	}
 
	@Override
	public void onExit(int status) {
		
		// This runs for any status value.
		activity.finish();
		// Ends the whole process right after finish(), so no code after this call runs.
		System.exit(0);
	}

	@Override
	public void onPay(Object obj, int status) { 
		
	}

}
