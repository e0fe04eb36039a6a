/*
 * Worker thread that keeps the blocking share request off the caller's thread. run() fetches the
 * SdkManagerImpl instance, creating it with the activity on first use, and passes the parameters
 * and callback to requestShare.
 */
package com.zenravex.sdkall.frame;

import android.app.Activity;

import com.zenravex.sdkall.frame.eneity.CallBackShareGame;

class ShareGameThread extends Thread {

	final IXXwanSdkAllManager manager;
	final Activity activity;
	final String paramStr;
	final CallBackShareGame callback;

	ShareGameThread(IXXwanSdkAllManager manager, Activity activity, String paramStr,
			CallBackShareGame callback) {
		this.manager = manager;
		this.activity = activity;
		this.paramStr = paramStr;
		this.callback = callback;
	}

	@Override
	public void run() {
		SdkManagerImpl.getInstance(activity)
				.requestShare(paramStr, callback);
	}
}
