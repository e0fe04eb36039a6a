/*
 * Handles the reply to ExceptionPlatformInfoRequest. The body is parsed first as Result, and a
 * failed parse or nonzero resultCode calls onFail. Otherwise chargeStatus is saved through the
 * owner, and the same text is parsed again as PlatformInfo. That PlatformInfo goes to onResult
 * with code 0, or onFail is called if the parse yields null.
 */
package com.zenravex.sdkall.frame.http;

import android.content.Context;
import android.util.Log;

import com.zenravex.sdkall.frame.eneity.PlatformInfo;
import com.zenravex.sdkall.frame.eneity.Result;
import com.zenravex.sdkall.frame.listener.HttpCallback;
import com.zenravex.sdkall.frame.listener.ResultCallback;
import com.zenravex.sdkall.frame.util.JsonModelParser;
import com.zenravex.sdkall.frame.util.LogUtil;

class ExceptionPlatformInfoCallback implements HttpCallback{
	final ExceptionPlatformInfoRequest owner;
	final ResultCallback listener;
	/**
	 * Kept only so recordException can write to preferences.
	 */
	final Context context;
	ExceptionPlatformInfoCallback(ExceptionPlatformInfoRequest owner,ResultCallback listener,Context context) {
		this.owner = owner;
		this.listener = listener;
		this.context = context;
	}
	@Override
	public void onResponse(String result) {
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
			LogUtil.info("Exception Flat ="+mpResult.chargeStatus);
			// This runs before the PlatformInfo parse, so the flag is stored even when that parse
			// fails and the listener gets onFail.
			owner.recordException(context, mpResult.chargeStatus);
			
			Log.i("SDK","response===================="+result);
			PlatformInfo platformInfo = (PlatformInfo) JsonModelParser.fromJson(
					PlatformInfo.class, result);
		
			if (platformInfo != null) {
				LogUtil.info("get PlatformInfo successfully");
				listener.onResult(platformInfo, 0);
			} else {
				LogUtil.info("get PlatformInfo fail beacuse  mpInfo is null");
				listener.onFail();
			}
			
		} else {
			listener.onFail();
		}
	}

	@Override
	public void onError() {
		listener.onFail();		
	}}
