/*
 * Declares what a channel implementation must provide: account steps (init, login, logout,
 * switching user, exit), payment, role reporting and web page opening. It also relays the host
 * activity's lifecycle, result and new-intent calls. init receives the listener through which
 * results reach the game, and setContext supplies the activity.
 */
package com.zenravex.sdkall.frame.api;

import android.app.Activity;
import android.content.Intent;

import com.zenravex.sdkall.frame.eneity.sdkall.GameRoleInfo;
import com.zenravex.sdkall.frame.eneity.sdkall.SDKInitInfo;
import com.zenravex.sdkall.frame.eneity.sdkall.SDKPaymentInfo;
import com.zenravex.sdkall.frame.listener.OnSDKListener;

/**
 * 渠道请求接口，IXXwanSdkAllManager 把游戏的调用交给它
 */
public interface SdkRequestHandler {

	void init(SDKInitInfo info, OnSDKListener listener);

	void login();

	void pay(SDKPaymentInfo paymentInfo);

	void logout();

	void switchUser();

	void exit();

	void submitRoleInfo(GameRoleInfo gameInfo);

	void destroy();

	void openWebPage();

	void onResume(Activity activity);

	void onPause(Activity activity);

	void onStart(Activity activity);

	void onStop(Activity activity);

	void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

	void onNewIntent(Activity activity, Intent intent);

	void setContext(Activity activity);

	int getShareState();
}
