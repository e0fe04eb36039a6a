/*
 * Runs one args request at a time. Each call cancels the previous task and starts a fresh
 * RetryHttpTask, because an AsyncTask instance can run only once.
 */
package com.zenravex.sdkall.frame.http;

import android.content.Context;

import com.zenravex.sdkall.frame.listener.ResultCallback;
import com.zenravex.sdkall.frame.util.LogUtil;

/**
 * 获取Args参数
 *
 */
public class ArgsRequest {

	private RetryHttpTask task;
	
	public static ArgsRequest create(){
		return new ArgsRequest();
	}
	
	public void request(Context context,String url, String postData, ResultCallback listener){
		if (url == null) {
			LogUtil.error("url == null   无法完成访问");
			return;
		}
		// A null url or an empty body returns here, and the listener is never called.
		if (postData == null || "".equals(postData)) {
			LogUtil.error("提交的数据为空");
			return;
		}
		if(task !=null){
			task.cancel(true);
		}
		task = new RetryHttpTask();
		task.execute(context, url, postData, new ArgsCallback(this,listener));
	}
}
