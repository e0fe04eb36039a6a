/*
 * Turns the decoded reply of an args request into a Result and reports it to a ResultCallback. The
 * same JSON text is parsed twice: first as Result to check resultCode, then as ArgsInfo, which is
 * attached to that Result before delivery. A failed Result parse or any nonzero resultCode ends in
 * onFail.
 */
package com.zenravex.sdkall.frame.http;

import android.util.Log;

import com.zenravex.sdkall.frame.eneity.ArgsInfo;
import com.zenravex.sdkall.frame.eneity.Result;
import com.zenravex.sdkall.frame.listener.HttpCallback;
import com.zenravex.sdkall.frame.listener.ResultCallback;
import com.zenravex.sdkall.frame.util.JsonModelParser;
import com.zenravex.sdkall.frame.util.LogUtil;

class ArgsCallback implements HttpCallback {
	final ArgsRequest owner;
	final ResultCallback listener;

	ArgsCallback(ArgsRequest owner, ResultCallback listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void onResponse(String result) {
		LogUtil.info("" + result);
		// Stays null when result is null, and the listener then receives onResult(null, 0).
		Result mpResult = null;
		if (result != null) {
			mpResult = (Result) JsonModelParser.fromJson(Result.class, result);
			if(mpResult == null){
				Log.d("joy", "------------------->result == null");
				listener.onFail();
				return;
			}
			if(mpResult.resultCode != 0){
				Log.d("joy", "------------------->result  ==  " + mpResult.toString());				
				listener.onFail();
				return;
			}			
			ArgsInfo argsInfo = (ArgsInfo) JsonModelParser.fromJson(
					ArgsInfo.class, result);
			mpResult.argsInfo = argsInfo;
		}
		if (listener != null) {
			listener.onResult(mpResult, 0);
		} else {
			listener.onFail();
			LogUtil.info("ArgsListenenr==null");
		}
	}

	@Override
	public void onError() {
		LogUtil.info("獲取Args失败");
		listener.onFail();
	}

}
