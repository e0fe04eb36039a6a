/*
 * AsyncTask that runs a POST in the background and passes the decoded reply to an HttpCallback on
 * the main thread. Start it through execute(context, url, params, listener), which sets the fields
 * before the work begins; the single params value is the request body. A null reply or
 * cancellation calls onError; otherwise onResponse is called.
 */
package com.zenravex.sdkall.frame.http;

import android.content.Context;

import com.zenravex.sdkall.frame.listener.HttpCallback;
import com.zenravex.sdkall.frame.util.LogUtil;

import java.io.InputStream;

public class RetryHttpTask extends HttpTaskBase {
	private HttpCallback listener;
	private int retryCount;
	private String url;
	private Context context;
	@Override
	protected String doInBackground(String... params) {
		return loadContent(params);
	}

	@Override
	protected void onPostExecute(String result) {
		deliverResult(result);
	}
	
	public void setRetryCount(int count){
		retryCount = count;
	}
	
	public void execute(Context context,String url, String params, HttpCallback listener) {
		if (listener == null) {
			LogUtil.error("回调监听器 为 空");
			return;
		}
		this.listener = listener;
		this.url = url;
		this.context = context;
		execute(params);
	}
	
	
	protected String loadContent(String... params) {		
		String result = null;
		// The loop repeats only when decoding gave null. With the default count of 0 that allows
		// up to three passes, and with 2 just one; a null stream ends the loop at once.
		while (result == null && retryCount < 3) {
			if (isCancelled()) {
				return null;
			}
			InputStream response = postRequest(context, url, params[0]);
			if (response == null) {
				return null;
			}
			result = readDecodedString(response);
			retryCount++;
		}
		return result;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
	protected void deliverResult(String result) {

		super.onPostExecute(result);
		if (result == null || isCancelled()) {
			listener.onError();
			return;
		}
		listener.onResponse(result);
	}
}
