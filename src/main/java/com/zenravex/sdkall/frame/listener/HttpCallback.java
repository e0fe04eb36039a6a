/*
 * Callback for an HTTP request: onResponse gets the decoded reply text and onError reports a
 * failure.
 */
package com.zenravex.sdkall.frame.listener;

/**
 * http请求回调，onResponse 收到已解码的返回内容
 */
public interface HttpCallback {

	void onResponse(String result);

	void onError();
}
