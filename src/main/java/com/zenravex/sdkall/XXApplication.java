/*
 * Application subclass whose onCreate only runs the platform's own startup step.
 */
package com.zenravex.sdkall;

import android.app.Application;

/**
 * 
 * 游戏application
 * @ClassName: XXApplication
 */
public class XXApplication extends Application {
	@Override
	public void onCreate() {		
		super.onCreate();//第三方需要初始化，则放在这里	
	}
}
