/*
 * Shows SDK results on SDKDemoActivity: init, login and logout go to statusText, and pay goes to
 * payStatusText. A status of 0 counts as success. A successful exit destroys the ZenraVexManager
 * SDK before it finishes the activity.
 */
package com.zenravex.sdkall.simple.activity;

import android.widget.Toast;

import com.zenravex.sdkall.ZenraVexManager;
import com.zenravex.sdkall.frame.eneity.sdkall.CallbackInfo;
import com.zenravex.sdkall.frame.listener.OnSDKListener;

class SDKDemoListener implements OnSDKListener {
	final SDKDemoActivity activity;
	
	SDKDemoListener(SDKDemoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onLogout(int status) {
		// A non-zero logout status leaves the text as it was.
		if (status == 0)
			this.activity.statusText.setText("注销成功");
	}


	@Override
	public void onInit(int status) {

		if (status == 0) {
			this.activity.statusText.setText("初始化成功");
			Toast.makeText(this.activity, "初始化成功", Toast.LENGTH_SHORT).show();
		} else {
			this.activity.statusText.setText("初始化失败");
		}
	}
	

	@Override
	public void onLogin(Object result, int status)
	{
	
		if(status == 0)
		{
			// On success the result must be a CallbackInfo, or the cast throws; its toString lists
			// every field. On failure, result.toString() is shown instead.
			CallbackInfo callbackInfo = (CallbackInfo)result;
			this.activity.statusText.setText(callbackInfo.toString());
		}
		else
		{
			this.activity.statusText.setText(result.toString());
		}
	}
	
	@Override
	public void onPay(int statusCode) {
		// 0 means the pay flow completed; any other code covers both failure and leaving the pay
		// page.
		if(statusCode == 0)
		{
			this.activity.payStatusText.setText("支付流程完成");
			
		}else
		{
			this.activity.payStatusText.setText("支付失败或者退出支付页面");
		}
	}

	@Override
	public void onExit(int status) {
	
		// A non-zero status does nothing, so the activity stays open.
		if (status == 0) {
			ZenraVexManager.getInstance().sdkDestroy();		
			this.activity.finish();
		}
	}

}
