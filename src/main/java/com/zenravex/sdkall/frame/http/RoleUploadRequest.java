/*
 * Posts role data through a fresh RetryHttpTask and cancels any upload still running;
 * RoleUploadCallback only logs the outcome.
 */
package com.zenravex.sdkall.frame.http;

import android.content.Context;

import com.zenravex.sdkall.frame.listener.HttpCallback;
import com.zenravex.sdkall.frame.util.LogUtil;

public class RoleUploadRequest {

	private RetryHttpTask task;

	public static RoleUploadRequest create() {
		return new RoleUploadRequest();
	}

	public void upload(Context context, String url, String postData,
			HttpCallback listener) {
		// A null url or an empty body stops here, and no callback runs.
		if (url == null) {
			LogUtil.error("url == null   无法完成访问");
			return;
		} else if (postData == null || "".equals(postData)) {
			LogUtil.error("提交的数据为空");
			return;
		} else {
			LogUtil.error("url =========== " + url + "   postData==========="
					+ postData);
		}
		if (task != null) {
			task.cancel(true);
		}
		task = new RetryHttpTask();
		task.execute(context, url, postData, new RoleUploadCallback(this));
	}
}
