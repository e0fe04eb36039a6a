/*
 * Game-side listener that receives a status for each SDK step; login also carries a result object.
 */
package com.zenravex.sdkall.frame.listener;

/**
 * 游戏接收SDK结果的接口
 */
public interface OnSDKListener {

	void onInit(int status);

	void onLogin(Object result, int status);

	void onLogout(int status);

	void onPay(int status);

	void onExit(int status);
}
