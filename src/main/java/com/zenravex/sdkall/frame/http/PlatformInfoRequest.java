/*
 * Runs one platform-info request at a time and lets the caller cancel it.
 */
package com.zenravex.sdkall.frame.http;

import android.content.Context;

import com.zenravex.sdkall.frame.listener.ResultCallback;
import com.zenravex.sdkall.frame.util.LogUtil;

public class PlatformInfoRequest {
	private RetryHttpTask task;

	public static PlatformInfoRequest create() {
		return new PlatformInfoRequest();
	}

	public void request(Context context, String url, String params,
			ResultCallback listener) {
		if (url == null) {
			LogUtil.error("url == null   无法完成访问");
			return;
		}

		if (params == null || "".equals(params)) {
			LogUtil.error("提交的数据为空");
			return;
		}

		// A new call cancels the earlier task before starting a fresh one, because an AsyncTask
		// instance runs only once.
		if (task != null) {
			task.cancel(true);
		}
		task = new RetryHttpTask();
		task.execute(context, url, params, new PlatformInfoCallback(this,
				listener));
	}

	/**
	 * Returns false when no request has been started.
	 */
	public boolean cancel() {
		if (task != null) {
			return task.cancel(true);
		}
		return false;
	}
}
