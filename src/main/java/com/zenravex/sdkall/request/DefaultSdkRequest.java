/*
 * Runs on BaseMainRequest with no channel SDK behind it. Init and exit report success, logout
 * reports success on the given callback, and the login and pay hooks are empty. pay sets a paying
 * flag that the next resumeActivity reads and clears. switchUser runs doLogout with the shared SDK
 * callback, then shows a toast. Role info is passed to the base class, and its server id is kept
 * here.
 */
package com.zenravex.sdkall.request;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.util.Log;

import com.zenravex.sdkall.frame.BaseMainRequest;
import com.zenravex.sdkall.frame.config.DebugConfig;
import com.zenravex.sdkall.frame.eneity.PayCallback;
import com.zenravex.sdkall.frame.eneity.sdkall.GameRoleInfo;
import com.zenravex.sdkall.frame.eneity.sdkall.SDKInitInfo;
import com.zenravex.sdkall.frame.eneity.sdkall.SDKPaymentInfo;
import com.zenravex.sdkall.frame.listener.OnSDKListener;
import com.zenravex.sdkall.frame.listener.SDKEventListener;
import com.zenravex.sdkall.frame.util.LogUtil;

/**
 * Request whose login and pay steps do nothing; init runs BaseMainRequest's, and doInit reports
 * the channel's init as done through the SDK callback's onInitSuccess.
 */
public class DefaultSdkRequest extends BaseMainRequest {
	private Context initContext;
	private String serverId;

	public DefaultSdkRequest(Context context) {
		super(context);
		// 游戏SDK初始化时候
		this.initContext = context;
		// Creating this request always turns both the debug flag and the server flag off.
		DebugConfig.getInstance().setDebugFlag(false);// 设置debug标示
		DebugConfig.getInstance().setServerFlag(false);
	}


	@Override
	public void resumeActivity(Activity activity) {
		// paying is set in pay(), so the first resume after a payment skips this log and clears it.
		if (!paying)
			LogUtil.log("showToolFloat-----------------------------");
		// Cleared on every resume, so only one resume per payment is skipped.
		paying = false;
	}

	@Override
	public void pauseActivity(Activity activity) {
		LogUtil.log("removeToolFloat-----------------------------");
	}
	
	@Override
	public void openWebPage() {
	}

	boolean paying;

	@Override
	public void pay(SDKPaymentInfo paymentInfo) {
		Log.d("gamehub", "ZenraVexSdkRequest : game call sdkPay()");
		paying = true;
		// pay only marks paying and runs pauseActivity on the base context, which must be an
		// Activity; nothing here charges.
		this.pauseActivity((Activity) this.context);
	}

	@Override
	public String getSdkVersion() {
		return "1.1.7";
	}

	@Override
	public void destroy() {
		// Posts a DestroyRunnable to the context Activity's UI thread, then runs the base cleanup;
		// context must be an Activity or the cast throws.
		Log.d("gamehub", "ZenraVexSdkRequest : game call sdkDestroy()");
		((Activity) context).runOnUiThread(new DestroyRunnable(this));
		super.destroy();
	}
	
	@Override
	public void init(SDKInitInfo initInfo,
							  OnSDKListener listener) {
		super.init(initInfo, listener);
	}

	@Override
	public void doInit(SDKEventListener callback) {
		// Init always ends in onInitSuccess, whatever callback is passed.
		getSdkCallback().onInitSuccess();
	}

	@Override
	public int getPlatformId() {
		// Fixed platform id reported by this request.
		return 101;
	}

	@Override
	public void doLogin(SDKEventListener callback) {
	}

	@Override
	public void doPay(SDKPaymentInfo paymentInfo,
			PayCallback payCallback,
			SDKEventListener callback) {
	}

	/**
	 * Handler created with each request and bound to it.
	 */
	Handler handler = new SdkHandler(this);

	@Override
	public void doLogout(SDKEventListener callback) {
		// Logout reports success on the callback it is given and does no other work.
		callback.onLogoutSuccess();
	}

	@Override
	public void doExit(SDKEventListener callback) {
		// Exit is always reported as done.
		callback.onExitSuccess();
	}

	@Override
	public boolean hasNativeExit() {
		return false;
	}

	/**
	 * Listener that reports init success through the SDK callback when a dialog is dismissed.
	 */
	DialogInterface.OnDismissListener dismissListener = new SplashDismissListener(
			this);

	@Override
	public void submitRoleInfo(GameRoleInfo gameRoleInfo) {
		super.submitRoleInfo(gameRoleInfo);
		// A null role info is still passed to the base class; the server id changes only for a
		// non-null one.
		if (gameRoleInfo != null) {
			this.serverId = gameRoleInfo.getServerId();
		}
		
	}

	@Override
	public int getShareState()
	{
		// Share state mirrors the base class initState.
		return this.initState;
	}

	/**
	 * 切换账号
	 */
	@Override
	public void switchUser() {

		Log.e("sdkhub", "ZenraVexSdkRequest->sdkSwitchUser()");

		// Logout goes through the shared SDK callback; the toast then says logout succeeded and
		// the game is restarting.
		doLogout(getSdkCallback());
		showToast("注销成功,正在重新启动游戏");

	}
}
