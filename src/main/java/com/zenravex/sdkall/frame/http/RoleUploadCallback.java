/*
 * Logs the outcome of a role upload without reporting it to any caller.
 */
package com.zenravex.sdkall.frame.http;

import com.zenravex.sdkall.frame.eneity.Result;
import com.zenravex.sdkall.frame.listener.HttpCallback;
import com.zenravex.sdkall.frame.util.JsonModelParser;
import com.zenravex.sdkall.frame.util.LogUtil;

class RoleUploadCallback implements HttpCallback {
	final RoleUploadRequest owner;

	RoleUploadCallback(RoleUploadRequest owner) {
		this.owner = owner;
	}

	@Override
	public void onResponse(String result) {
		LogUtil.info("" + result);
		if (result != null) {
			Result mpResult = (Result) JsonModelParser.fromJson(Result.class,
					result);
			// 若为0，表示发送角色信息成功
			if ( mpResult != null &&  mpResult.resultCode == 0) {
				LogUtil.info("上传角色信息成功");
			}
		} else {
			onError();
		}
	}

	@Override
	public void onError() {
		LogUtil.info("上传角色信息失败");
	}

}
