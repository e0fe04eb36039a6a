/*
 * Provides the default behavior that channel-specific SDK managers extend: most login, logout, pay
 * and lifecycle hooks are empty, while initialization and role statistics do real work. CommonInit
 * stores the activity in the static mActivity and builds pInfo, then runs channel setup through
 * CommonRequest on a background thread. Each role-statistics method packs its arguments into a
 * RoleInfo and posts its JSON through CommonRequest on a new thread, reading that static
 * mActivity, so CommonInit has to run before them. The setOn...Finish methods forward results to
 * the listener given to SetCommSDKListenter.
 */
package com.ixletro.sdkcommon;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.widget.Toast;

import com.ixletro.sdkcommon.entity.BaseData;
import com.ixletro.sdkcommon.entity.CommonPayInfo;
import com.ixletro.sdkcommon.entity.RoleInfo;
import com.ixletro.sdkcommon.listener.CommSDKListenter;
import com.ixletro.sdkcommon.util.CommonRequest;
import com.ixletro.sdkcommon.util.GameInfo;
import com.ixletro.sdkcommon.util.LoginInfo;
import com.zenravex.sdkall.frame.eneity.PlatformInfo;
import com.zenravex.sdkall.frame.util.LogUtil;

/**
 * SDK管理类,作为渠道SDK管理类的父类，提供默认的方法
 * 
 *
 */
public class BaseSDKManager {

	/**
	 * sendResult broadcasts only while lbm is non-null, and nothing in this class assigns it, so
	 * other code has to set it first.
	 */
	public LocalBroadcastManager lbm = null;
	public BroadcastReceiver mReceiver = null;
	public static final String LOCAL_ACTION = "com.mellalor.sdk";
	public static String LOG_TAG = "JOYSDK";
	/**
	 * CommonInit copies this as text into pInfo.appid, so it must be set before that call; left
	 * unset it becomes "0".
	 */
	public int appid;
	public String platformVersion;

	/**
	 * Private and never assigned after this line, so GetDebug always returns false.
	 */
	private boolean isDebug = false; // 是否为调试模式
	protected CommSDKListenter commSDKListenter;
	public static int platform = 0;
	public static BaseData baseData;
	/**
	 * Static, so it is shared by all instances; startWaiting replaces it and stopWaiting dismisses
	 * it, both on the UI thread.
	 */
	public static ProgressDialog mAutoLoginWaitingDlg;
	/**
	 * CommonInit sets this, and the role-statistics threads use it to get the CommonRequest
	 * instance.
	 */
	public static Activity mActivity;
	public PlatformInfo pInfo;

	/**
	 * Every setOn...Finish method forwards to this listener; calling again replaces the previous
	 * one.
	 */
	public void SetCommSDKListenter(CommSDKListenter listener) {
		this.commSDKListenter = listener;
	}

	public void CommonInit(final Activity activity) {
		mActivity = activity;

		// 初始化渠道信息
		pInfo = new PlatformInfo();
		pInfo.appid = appid + "";
		pInfo.appkey = "";
		pInfo.appname = "超级帝国";
		pInfo.platformId = 5;
		
		// The version is set before gameInit within the same thread, so the order holds, but
		// CommonInit returns before either finishes.
		new Thread(new Runnable() {

			@Override
			public void run() {
				// 初始化渠道
				CommonRequest.getInstance(activity).setChannelVersion(platformVersion);
				CommonRequest.getInstance(activity).gameInit();
			}
		}).start();
	}

	/**
	 * 渠道登陆方法
	 * 
	 * @param activity
	 */
	public void CommonLogin(Activity activity) {
	}

	/**
	 * 渠道登出方法
	 * 
	 * @param activity
	 */
	public void CommonLogout(Activity activity) {
	}

	/**
	 * 统计创建角色接口
	 * 
	 * @param areaID
	 * @param areaName
	 * @param roleID
	 * @param roleName
	 * @param roleLevel
	 * @param vipLevel
	 * @param balance
	 * @param mTime
	 */
	public void CreatNewRole(String areaID, String areaName, String roleID, String roleName, String roleLevel,
			String vipLevel, String balance, String mTime) {
		// CreatNewRole, LoginRole and RoleLvUp pass 0, 1 and 2 to buildJson respectively, so the
		// backend can tell the three records apart.
		final RoleInfo rInfo = new RoleInfo(areaID, areaName, roleID, roleName, roleLevel, vipLevel, balance,
				"", "", mTime, "");
		LogUtil.info("CreatNewRole:" + rInfo.toString());
		new Thread(new Runnable() {

			@Override
			public void run() {
				// A send failure is only printed: the caller has already returned, so it gets no
				// error.
				try {
					// 发送角色结果到后台
					CommonRequest.getInstance(mActivity).sendGameData(rInfo.buildJson(0));
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}).start();
	}

	/**
	 * 统计登陆角色接口
	 * 
	 * @param areaID
	 * @param areaName
	 * @param roleID
	 * @param roleName
	 * @param roleLevel
	 * @param vipLevel
	 * @param balance
	 * @param mTime
	 */
	public void LoginRole(String areaID, String areaName, String roleID, String roleName, String roleLevel,
			String vipLevel, String balance, String mTime) {

		final RoleInfo rInfo = new RoleInfo(areaID, areaName, roleID, roleName, roleLevel, vipLevel, balance, "",
				"", "", "");
		LogUtil.info("LoginRole:" + rInfo.toString());
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					// 发送角色结果到后台
					CommonRequest.getInstance(mActivity).sendGameData(rInfo.buildJson(1));
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}).start();
	}

	/**
	 * 角色升级 接口
	 * 
	 * @param areaID
	 * @param areaName
	 * @param roleID
	 * @param roleName
	 * @param roleLevel
	 * @param vipLevel
	 * @param balance
	 * @param mTime
	 * @param allySn
	 * @param allyName
	 */
	public void RoleLvUp(String areaID, String areaName, String roleID, String roleName, String roleLevel,
			String vipLevel, String balance, String mTime, String allySn, String allyName) {

		// The constructor takes allySn and allyName before mTime, not in the parameter
		// order.
		final RoleInfo rInfo = new RoleInfo(areaID, areaName, roleID, roleName, roleLevel, vipLevel, balance,
				allySn, allyName, mTime, "");
		LogUtil.info("RoleLvUp:" + rInfo.toString());
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					// 发送角色结果到后台
					CommonRequest.getInstance(mActivity).sendGameData(rInfo.buildJson(2));
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}).start();

	}

	/**
	 * Both CommonPay overloads do nothing in this class; payment results reach the game only
	 * through setOnPayFinish.
	 */
	public void CommonPay(int payType, String desc, String detail, int price, String serviceCode,
			String serviceName, String productName, String serverId, String areaName, String uid, String roleId,
			String payNotifyUrl, String uuid, String bz) {
	}

	public void CommonPay(Context context, CommonPayInfo payInfo) {
	}

	public boolean GetDebug() {
		return this.isDebug;
	}

	public void ShowToast(Activity activity, String message) {
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}

	public void startWaiting(final Activity activity) {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Log.d(LOG_TAG, "startWaiting");
				// 先关闭已显示的对话框
				stopWaiting(activity);
				// stopWaiting runs at once here because runOnUiThread executes immediately when
				// already on the UI thread, so the old dialog is dismissed before this reference
				// is overwritten.
				mAutoLoginWaitingDlg = new ProgressDialog(activity);
				mAutoLoginWaitingDlg.setTitle("YSDK DEMO登录中...");
				mAutoLoginWaitingDlg.show();
			}
		});
	}

	public void stopWaiting(Activity activity) {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Log.d(LOG_TAG, "stopWaiting");
				// The reference is null before the first startWaiting, and a dialog that is
				// already dismissed is skipped.
				if (mAutoLoginWaitingDlg != null && mAutoLoginWaitingDlg.isShowing()) {
					mAutoLoginWaitingDlg.dismiss();
				}
			}
		});
	}

	public void letUserLogin() {
	}

	public void letUserLogout() {
	}

	/**
	 * Results go out as a local broadcast with action LOCAL_ACTION and the text in the "Result"
	 * extra, so a receiver must register with lbm for that action.
	 */
	public void sendResult(String content) {
		if (lbm != null) {
			Intent intent = new Intent(LOCAL_ACTION);
			intent.putExtra("Result", content);
			Log.d(LOG_TAG, "send: " + content);
			lbm.sendBroadcast(intent);
		}
	}

	public void loginSuccess(String accountId) {
	}

	public void onCreate(Activity activity) {
		// This hook does work by default, so a subclass that overrides onCreate must call super to
		// keep GameInfo initialized.
		GameInfo.getInstance().InitGameInfo(activity);
	}

	public void onStart(Activity activity) {
	}

	public void onResume(Activity activity) {
	}

	public void onPause(Activity activity) {
	}

	public void onStop(Activity activity) {
	}

	public void onDestroy(Activity activity) {
	}

	public void onRestart(Activity activity) {
	}

	public void onNewIntent(Intent intent) {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	/**
	 * Each setOn...Finish method logs, then calls commSDKListenter without a null check, so
	 * SetCommSDKListenter must be called before any result is reported, or a NullPointerException
	 * is thrown.
	 */
	public void setOnInitFinish(int platformCode) {
		// 初始化结果通知
		Log.i("SDK", commSDKListenter + " setOnInitFinish " + platformCode);
		this.commSDKListenter.onInit(platformCode);
	}

	public void setOnLoginFinish(LoginInfo loginInfo, int platformCode) {
		// 登录结果通知
		Log.i("SDK", commSDKListenter + " setOnLoginFinish " + platformCode);
		this.commSDKListenter.onLogin(loginInfo, platformCode);
	}

	public void setOnLogoutFinish(int platformCode) {
		// 登出结果通知
		Log.i("SDK", commSDKListenter + " setOnLogoutFinish " + platformCode);
		this.commSDKListenter.onLogout(platformCode);

	}

	public void setOnExitFinish(int platformCode) {
		// 退出结果通知
		Log.i("SDK", commSDKListenter + " setOnExitFinish " + platformCode);
		this.commSDKListenter.onExit(platformCode);

	}

	public void setOnPayFinish(Object payResult, int platformCode) {
		// 充值结果通知
		Log.i("SDK", commSDKListenter + " setOnPayFinish " + platformCode);
		this.commSDKListenter.onPay(payResult, platformCode);

	}

}
