/*
 * Checks a platform-info reply as Result and, when resultCode is 0, parses the same text as
 * PayCallback and passes it to onResult with code 0. A failed Result parse or a nonzero code calls
 * onFail instead.
 */
package com.zenravex.sdkall.frame.http;

import android.util.Log;

import com.zenravex.sdkall.frame.eneity.PayCallback;
import com.zenravex.sdkall.frame.eneity.Result;
import com.zenravex.sdkall.frame.listener.HttpCallback;
import com.zenravex.sdkall.frame.listener.ResultCallback;
import com.zenravex.sdkall.frame.util.JsonModelParser;
import com.zenravex.sdkall.frame.util.LogUtil;

class PlatformInfoCallback implements HttpCallback {
	final PlatformInfoRequest owner;
	final ResultCallback listener;

	PlatformInfoCallback(PlatformInfoRequest owner, ResultCallback listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void onResponse(String result) {
		// Stays null for a null result, which is then reported through onResult, not onFail; a
		// failed PayCallback parse is reported the same way.
		PayCallback chargeResult = null;
		if (result != null) {
			Result mpResult = (Result) JsonModelParser.fromJson(Result.class,
					result);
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
			chargeResult = (PayCallback) JsonModelParser.fromJson(PayCallback.class,
					result);
		} 
		if (listener != null) {
			listener.onResult(chargeResult, 0);
		} else {
			LogUtil.info("GetPlatformInfoTask . GetPlatFormInfoListener 监听器==null");
		}

	}

	@Override
	public void onError() {
		listener.onFail();
	}
}
