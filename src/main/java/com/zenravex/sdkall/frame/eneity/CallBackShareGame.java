/*
 * Callback that receives a share result as a code, a message and JSON details.
 */
package com.zenravex.sdkall.frame.eneity;

import org.json.JSONObject;

/**
 * 分享结果回调，code 0 表示成功
 */
public interface CallBackShareGame {

	void onCallback(int code, String message, JSONObject result);
}
