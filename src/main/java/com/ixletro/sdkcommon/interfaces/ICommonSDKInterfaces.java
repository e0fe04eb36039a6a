/*
 * Contract for a channel SDK adapter. sdkInited receives the init data together with the
 * CommSDKListenter. The sdk* methods cover login, user switching, logout, payment, role data, the
 * user centre, exit and teardown. The remaining methods take the host Activity and its lifecycle
 * and intent callbacks.
 */
package com.ixletro.sdkcommon.interfaces;

import android.app.Activity;
import android.content.Intent;

import com.ixletro.sdkcommon.listener.CommSDKListenter;
import com.zenravex.sdkall.frame.eneity.sdkall.GameRoleInfo;
import com.zenravex.sdkall.frame.eneity.sdkall.SDKInitInfo;
import com.zenravex.sdkall.frame.eneity.sdkall.SDKPaymentInfo;

public interface ICommonSDKInterfaces {
	public void sdkInited(SDKInitInfo sdkInitInfo, CommSDKListenter commSDKListenter);

	public void sdkLogin();

	public void sdkSwitchUser();

	public void sdkLogout();

	public void sdkPay(SDKPaymentInfo sdkpaymentinfo);

	public int sdkIsEnableShareGame();

	public void sdkRoleInfo(GameRoleInfo roleInfo);

	public void showUserCenter();

	public void sdkExit();

	public void sdkDestroy();

	public void onActivityResult(final Activity activity, final int requestCode, final int resultCode,
			final Intent data);

	public void onNewIntent(final Activity activity, final Intent intent);

	public void onStart(final Activity activity);

	public void onResume(final Activity activity);

	public void onPause(final Activity activity);

	public void onStop(final Activity activity);

	public void onReStart(final Activity activity);

	public void setcurrentmCtx(Activity currentmCtx);
}
