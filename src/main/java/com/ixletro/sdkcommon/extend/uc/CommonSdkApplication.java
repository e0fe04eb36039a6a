/*
 * Android application entry point: on process start it runs the SDK manager's application hook,
 * then ProxyApplication's initGame.
 */
package com.ixletro.sdkcommon.extend.uc;

import android.app.Application;

import com.ijiami.ProxyApplication;

/**
 * SDK Application 生命周期管理类
 */
public class CommonSdkApplication extends Application {
	
	@Override
	public void onCreate() {
		super.onCreate();
		CommonSdkManager.getInstance().CommApplicationOnCreate(this);
		
		new ProxyApplication().initGame(this);
	}
}
