/*
 * Sends the platform-info request with fewer decode passes and keeps the returned charge status in
 * preferences.
 */
package com.zenravex.sdkall.frame.http;

import android.content.Context;
import android.util.Log;

import com.zenravex.sdkall.frame.listener.ResultCallback;
import com.zenravex.sdkall.frame.util.LogUtil;
import com.zenravex.sdkall.frame.util.PreferenceUtil;

public class ExceptionPlatformInfoRequest {
	private RetryHttpTask task;

	public static ExceptionPlatformInfoRequest create() {
		return new ExceptionPlatformInfoRequest();
	}

	public void request(Context context, String url, String params,
			ResultCallback listener) {
		if (url == null) {
			LogUtil.error("url == null   无法完成访问");
			return;
		}

		if (params == null || "".equals(params)) {
			LogUtil.error("GetPlatformInfoTask 提交的数据为空");
			return;
		}
		if (task != null) {
			task.cancel(true);
		}
		task = new RetryHttpTask();
		// RetryHttpTask loops while its count is below 3, so starting at 2 allows one decode pass.
		// That pass can still make up to two POST attempts.
		task.setRetryCount(2);
		Log.i("SDK", "====================" + url);
		task.execute(context, url, params,
				new ExceptionPlatformInfoCallback(this, listener, context));
	}

	/**
	 * Stores the value as its decimal string under "exception" / "exception_flag"; for example, 1
	 * is stored as "1".
	 */
	final void recordException(Context context, int exception){
		PreferenceUtil.put(context, "exception", "exception_flag", exception+"");
	}
	
	public boolean cancel() {
		if (task != null) {
			return task.cancel(true);
		}
		return false;
	}
}
