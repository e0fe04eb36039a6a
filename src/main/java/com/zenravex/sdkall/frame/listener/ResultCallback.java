/*
 * Callback for a server request: either a result object with its state, or onFail.
 */
package com.zenravex.sdkall.frame.listener;

/**
 * 服务器请求结果回调
 */
public interface ResultCallback {

	void onResult(Object result, int resultState);

	void onFail();
}
