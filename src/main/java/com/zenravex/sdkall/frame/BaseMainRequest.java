/*
 * Abstract base that a channel SDK adapter extends: the game calls init, login, pay, logout and
 * exit, and this class checks state and configuration before handing off to the abstract do* hooks
 * the subclass implements. Initialization has two stages: platform info is fetched from the
 * server, then the channel SDK is initialized, with an optional splash dialog in between. The
 * flags splashShowing, platformReady and targetSdkInited, set here and by the helper callbacks,
 * decide when continueInit may go on. Channel SDK events return through sdkCallback, which
 * forwards them to the game's OnSDKListener on the UI thread. Many methods cast context to
 * Activity, so it must be one.
 */
package com.zenravex.sdkall.frame;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.zenravex.sdkall.frame.config.DebugConfig;
import com.zenravex.sdkall.frame.api.SdkRequestHandler;
import com.zenravex.sdkall.frame.dialog.LoadingDialog;
import com.zenravex.sdkall.frame.dialog.SplashDialog;
import com.zenravex.sdkall.frame.eneity.ChargeData;
import com.zenravex.sdkall.frame.eneity.PayCallback;
import com.zenravex.sdkall.frame.eneity.PayResult;
import com.zenravex.sdkall.frame.eneity.PlatformInfo;
import com.zenravex.sdkall.frame.eneity.sdkall.GameRoleInfo;
import com.zenravex.sdkall.frame.eneity.sdkall.SDKInitInfo;
import com.zenravex.sdkall.frame.eneity.sdkall.SDKPaymentInfo;
import com.zenravex.sdkall.frame.listener.OnSDKListener;
import com.zenravex.sdkall.frame.listener.SDKEventListener;
import com.zenravex.sdkall.frame.net.util.NetworkUtil;
import com.zenravex.sdkall.frame.util.ConfigUtil;
import com.zenravex.sdkall.frame.util.Downloader;
import com.zenravex.sdkall.frame.util.LogUtil;
import com.zenravex.sdkall.frame.util.PreferenceUtil;
import com.zenravex.sdkall.frame.util.SplashUtil;

import java.io.File;
import java.util.List;

/**
 * SDK功能接口基类，定义功能接口及一些基础功能
 * 
 */
public abstract class BaseMainRequest implements SdkRequestHandler {
	public static int initState = 0;
	public static int unsetPlatformId = -1;
	/** 分享产品id */
	public static int productId;

	protected SDKInitInfo initInfo;
	/**
	 * Replaced by setContext and by every onResume/onPause, so UI calls use the most recent
	 * activity.
	 */
	public Context context;
	public OnSDKListener sdkListener;
	/**
	 * Server reply stored by PlatformInfoCallback; it stays null for platform 101, which skips the
	 * request, and destroy clears it.
	 */
	PlatformInfo gameConfig;
	SdkService sdkServer;

	/**
	 * The constructor overwrites this default with the xx_splash config flag.
	 */
	boolean splashEnabled = true;
	/**
	 * True while the splash dialog is up; continueInit does nothing while it is set.
	 */
	boolean splashShowing;
	boolean isLoggedIn; // 是否登录
	boolean targetSdkInited; // 标记渠道SDK是否初始化完成，true表示渠道sdk初始化完成
	boolean platformReady; // 平台信息是否获取完成
	private boolean isLandscape;
	private GameRoleInfo roleInfo; // 游戏角色信息，充值时使用

	/**
	 * Assigned by ApkDownloadThread on its worker thread, not on the UI thread.
	 */
	Downloader downloader;

	/**
	 * Set by startPayment; cleared on logout and destroy.
	 */
	PayCallback payCallback;
	LoadingDialog loadingDialog;
	ProgressDialog progressDialog;
	/**
	 * When true, init does not show the splash even if splash is enabled.
	 */
	boolean splashSkipped;
	/**
	 * 闪屏关闭监听
	 */
	DialogInterface.OnDismissListener splashDismissListener = new SplashDismissListener(this);

	/**
	 * Sdk回调接口，所有渠道Sdk回调的事件均在此集中处理
	 */
	SDKEventListener sdkCallback = new SdkListenerAdapter(this);

	/**
	 * getSdkVersion is called here, from the base constructor, so a subclass override runs before
	 * that subclass's own field initializers.
	 */
	public BaseMainRequest(Context context) {

		this.context = context;
		sdkServer = SdkManagerImpl.getInstance(context);
		isLandscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
		loadingDialog = new LoadingDialog(context);
		logSdkVersion(getSdkVersion());
		SdkManagerImpl.getInstance(context).setPlatformVersion(getSdkVersion());
		splashEnabled = ConfigUtil.readConfigFlag(context, "xx_splash");
		Log.e("playbox", "isshowsplashFrist:" + splashEnabled);
	}

	/**
	 * 打印sdk版本名
	 * 
	 * @param platformVersion
	 *            platformSDK版本名
	 */
	private void logSdkVersion(String platformVersion) {
		Log.d("rowan", "--------->" + "sdk_version_name" + "=" + platformVersion);
	}

	@Override
	public void init(SDKInitInfo info, OnSDKListener listener) {
		// preInit runs even when the listener is null; in that case init returns before storing
		// info or listener, so sdkListener stays unset.
		preInit();

		if (listener == null) {
			LogUtil.debug("OnSDKListener is null");
			return;
		}

		this.initInfo = info;
		this.sdkListener = listener;
		// Both branches start the platform-info fetch. With splash on, the splash opens right
		// after, and continueInit only starts the channel SDK once platformReady is true and
		// splashShowing is false.
		if (splashEnabled) {
			fetchPlatformInfo(listener);

			if (!splashSkipped) {
				showSplash();
			}
		} else {
			fetchPlatformInfo(listener);
		}
	}

	/**
	 * Empty hook run first by init, for subclasses to override.
	 */
	public void preInit() {
	}

	/**
	 * 向服务器获取平台信息，成功后继续初始化
	 * @param listener
	 */
	@SuppressLint("ShowToast")
	public void fetchPlatformInfo(final OnSDKListener listener) {

		final String version = ConfigUtil.readConfig(context, "xx_version");
		LogUtil.debug("xx_version", version);
		// A value of "-1" counts as missing config and stops init with a NullPointerException.
		if ("-1".equals(version)) {
			throw new NullPointerException("未在配置文件中配置xx_version");
		}

		String packageName = context.getPackageName();
		PlatformInfo platformInfo = new PlatformInfo();
		platformInfo.appid = ConfigUtil.readConfigString(context, "xx_game_id");
		try {
			// If the package lookup fails, both version fields become empty strings and the
			// request still goes ahead.
			platformInfo.curGameVersionCode = String.valueOf(context.getPackageManager().getPackageInfo(packageName, 0).versionCode);
			platformInfo.curGameVersionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			platformInfo.curGameVersionCode = "";
			platformInfo.curGameVersionName = "";
			e.printStackTrace();
		}
		platformInfo.platformId = getPlatformId();

		// Platform id 0 is treated as misconfiguration: init reports -10 before any loading dialog
		// appears.
		if (platformInfo.platformId == 0) {
			LogUtil.info("SDK中平台信息配置错误，请联系技术人员");

			listener.onInit(-10);
			return;
		}

		if (!((Activity) context).isFinishing()) {
			showLoading("初始化...");
		}

		LogUtil.info("begin to get PlatformInfo from SdkServe");

		// Without network, loading is closed and init reports -110, the same code
		// PlatformInfoCallback.onFail uses.
		if (!NetworkUtil.isNetworkAvailable(context)) {
			LogUtil.debug("No network ");
			Toast.makeText(context, "无法连接网络,请检查网络情况。", 1000).show();
			dismissLoading();
			listener.onInit(-110);
		} else {
			// Platform 101 sets platformReady directly and never receives server info, so
			// gameConfig stays null.
			if (getPlatformId() == 101) {// 平台101不请求平台信息
				platformReady = true;
				continueInit();
			} else {
				sdkServer.requestPlatformInfo(platformInfo, new PlatformInfoCallback(this, listener));
			}
		}
	}

	/**
	 * Without splash, the channel SDK is initialized at once. With splash: ready and splash gone
	 * starts init on the UI thread; no platform info yet and splash gone shows loading until the
	 * reply calls here again; platform ready while the splash is still up does nothing and waits
	 * for the next call.
	 */
	final void continueInit() {
		if (!splashEnabled) {
			LogUtil.info("begin to init targetSdk");
			dismissLoading();
			doInit(sdkCallback);
		} else {
			if (platformReady && !splashShowing) {// 先关闭闪屏，再初始化第三方sdk
				((Activity) context).runOnUiThread(new TargetSdkInitRunnable(this));
			} else if (!platformReady && !splashShowing) {
				DebugConfig.getInstance();
				showLoading("初始化...");
			}
		}
	}

	/**
	 * 加载闪屏界面
	 */
	final void showSplash() {
		Log.e("playbox", "showSplash()");
		// Set before anything else so that a continueInit arriving while the dialog is built
		// waits.
		splashShowing = true;
		List assetspics = SplashUtil.getSplashPics(context);
		Log.e("playbox", "showSplash()  assetspics:" + assetspics);
		if (assetspics != null && assetspics.size() > 0) {
			try {
				Log.e("playbox", "showSplash()  assetspics.size():" + String.valueOf(assetspics.size()));
				dismissLoading();
				String splashtime = SplashUtil.getSplashConfig(context, "splashtime");
				// Display time in milliseconds; 2500 when splashtime is empty or absent, so "4000"
				// shows for four seconds.
				int showTime = 2500;
				if (splashtime != null && !"".equals(splashtime))
					showTime = Integer.parseInt(splashtime);
				Log.e("playbox", "showSplash()  splashtime:" + splashtime);
				SplashDialog dialog = new SplashDialog(context, assetspics, showTime);
				dialog.setOnDismissListener(splashDismissListener);
				dialog.show();
			} catch (Exception ex) {
				splashShowing = false;
				LogUtil.info(ex.getMessage());
			}
		} else {
			splashShowing = false;
			LogUtil.info("there is not splash pic ");
			// When showSplash is called from onInitSuccess, splashEnabled is false, so init is not
			// started a second time.
			if (splashEnabled) {
				continueInit();
			}
		}
	}

	/**
	 * Both loading helpers post to the UI thread so that server callbacks on other threads can
	 * call them.
	 */
	protected void showLoading(String text) {
		((Activity) context).runOnUiThread(new ShowDialogTask(this, text));

	}

	protected void dismissLoading() {
		((Activity) context).runOnUiThread(new DismissDialogTask(this));

	}

	/**
	 * Stores the server's token refresh interval in preferences; PlatformInfoCallback calls it
	 * with gameConfig.refreshtime.
	 */
	public void saveTokenRefreshTime(int time) {

		PreferenceUtil.saveInt(context, "token_refersh_time", "repeat_time", time);
	}

	@Override
	public void setContext(Activity target) {
		context = target;
	}

	@Override
	public void login() {
		Log.d("playbox", "BaseMainRequest: game call sdkLogin()");

		// -21 tells the game that the channel SDK has not finished initializing.
		if (!targetSdkInited) {// 渠道sdk初始化未完成直接抛
			sdkListener.onLogin("登录失败", -21);
			return;
		} else {
			/**
			 * 判断有新版本
			 */
			if (getGameConfig() != null && getGameConfig().isGameHasNewVersion == 1 && getGameConfig().isGameNeedForceUpdate == 1) {
				String packageName = context.getPackageName();
				try {
					String code = String.valueOf(context.getPackageManager().getPackageInfo(packageName, 0).versionCode);
					String name = context.getPackageManager().getPackageInfo(packageName, 0).versionName;

					if (!code.equals(getGameConfig().curGameVersionCode) || !name.equals(getGameConfig().curGameVersionName)) {
						showToast("游戏未更新完成，正在重启游戏");
						return;
					}
				} catch (PackageManager.NameNotFoundException e) {
					Toast.makeText(context, "更新验证失败，未配置包名", Toast.LENGTH_LONG).show();
					e.printStackTrace();
					return;
				}
			}

			LogUtil.info("begin to login sdk");
			Log.d("playbox", "sdkLogin() targetsdkLogin()");
			doLogin(sdkCallback);

		}
	}

	@Override
	public void onResume(Activity activity) {
		Log.e("playbox", "BaseMainRequest:onResume()");
		onActivityStateChanged(activity, true);
	}

	@Override
	public void onPause(Activity activity) {

		onActivityStateChanged(activity, false);
	}

	/**
	 * Updates context before calling the hook, so later UI calls target this activity.
	 */
	public void onActivityStateChanged(Activity activity, boolean isResume) {
		context = activity;

		if (isResume) {
			resumeActivity(activity);
		} else {
			pauseActivity(activity);
		}
	}

	/**
	 * 调用SDK支付
	 * 
	 * @param paymentInfo
	 *            支付信息参数
	 */
	@Override
	public void pay(SDKPaymentInfo paymentInfo) {
		Log.d("playbox", "BaseMainRequest : game call sdkPay()");
		// The order of checks fixes the error code: -31 for a missing field, -32 for a noticeUrl
		// that is not http/https, -33 when not logged in; only then is an order requested.
		if (TextUtils.isEmpty(paymentInfo.getNoticeUrl()) || TextUtils.isEmpty(paymentInfo.getRoleId()) || TextUtils.isEmpty(paymentInfo.getRoleName())
				|| TextUtils.isEmpty(paymentInfo.getGameGold())) {
			Log.d("rowan", "提交的订单参数不足 必须参数没有找到");
			LogUtil.debug("payInfo  ", " " + paymentInfo.toString());
			sdkListener.onPay(-31);
			return;
		}

		String noticeUrl = paymentInfo.getNoticeUrl();
		if (!noticeUrl.matches("^http[s]{0,1}://.*?")) {
			Log.d("rowan", "回调地址格式错误");
			sdkListener.onPay(-32);
			return;
		}

		LogUtil.debug("mCtx  ", " " + ((Activity) context).getLocalClassName());
		LogUtil.debug("payInfo  ", " " + paymentInfo.toString());

		if (!isLoggedIn) {
			sdkListener.onPay(-33);
			return;
		}
		requestOrder(paymentInfo);
	}

	/**
	 * Builds ChargeData and asks the server for an order id; OrderIdResultHandler receives the
	 * reply along with the original payment info.
	 */
	private void requestOrder(SDKPaymentInfo paymentInfo) {
		ChargeData data = new ChargeData();

		data.callBackInfo = paymentInfo.getCallBackStr();
		// Amount multiplied by 100, so 6 becomes 600.
		data.money = paymentInfo.getMoney() * 100;
		data.roleId = paymentInfo.getRoleId();
		data.syncGameUrl = paymentInfo.getNoticeUrl();
		data.roleName = paymentInfo.getRoleName();
		data.paymentId = 22;
		data.payExtra = paymentInfo.getExStr();
		data.payExtraTwo = paymentInfo.getCpOrderId();

		try {

			// serverId comes only from the last submitRoleInfo and keeps its default value if none
			// was submitted.
			if (roleInfo != null) {
				data.serverId = roleInfo.getServerId();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		data.serverType = paymentInfo.getProductName();

		showLoading("加载中...");

		LogUtil.info("begin to get orderID");
		sdkServer.requestOrderId(gameConfig, data, new OrderIdResultHandler(this, paymentInfo));
	}

	/**
	 * Synchronized on this so that storing payCallback and calling doPay stay paired; it also runs
	 * the pause hook before control passes to the channel payment.
	 */
	void startPayment(SDKPaymentInfo payInfo, PayCallback payCallback) {
		synchronized (this) {
			this.payCallback = payCallback;

			onActivityStateChanged((Activity) context, false);
			doPay(payInfo, payCallback, sdkCallback);
		}
	}

	@Override
	public void logout() {
		Log.d("playbox", "BaseMainRequest : game call sdkLogout()");
		// Not being logged in is reported to the game as logout code -1, with no channel call.
		if (!isLoggedIn) {
			LogUtil.info("is not login");
			sdkListener.onLogout(-1);
		} else
			doLogout(sdkCallback);
	}

	@Override
	public void exit() {
		Log.e("playbox", "BaseMainRequest : game call sdkExit()");

		// A channel with its own exit UI goes straight to doExit; otherwise a non-cancelable
		// prompt appears, whose yes button goes to RetryClickListener and whose no button only
		// dismisses.
		if (hasNativeExit()) {
			doExit(sdkCallback);
		} else {
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
			alertDialog.setMessage("大神，您是否确定退出？");
			alertDialog.setTitle("温馨提示");
			alertDialog.setPositiveButton("是", new RetryClickListener(this));
			alertDialog.setNegativeButton("否", new BaseDismissListener(this));
			AlertDialog dialog = alertDialog.create();
			dialog.setCancelable(false);
			dialog.show();
		}
	}

	@Override
	public void submitRoleInfo(GameRoleInfo gameInfo) {
		Log.d("playbox", "BaseMainRequest : game call sdkRoleInfo()");

		if (gameInfo != null) {
			LogUtil.info("gameinfo Type = " + gameInfo.getInfoType());
			// Every non-null info replaces roleInfo, which requestOrder reads, but only info types
			// 1 and 3 are uploaded, with the type sent as resultCode.
			roleInfo = gameInfo;
			if (gameInfo.getInfoType() == 1 || gameInfo.getInfoType() == 3) {
				LogUtil.debug("sdkrole", gameInfo.toString());
				PayResult result = new PayResult();
				result.roleID = gameInfo.getRoleId();
				result.roleName = gameInfo.getRoleName();
				result.roleLevel = gameInfo.getRoleLevel();
				result.serverId = gameInfo.getServerId();
				result.serverName = gameInfo.getServerName();
				result.resultCode = gameInfo.getInfoType();
				sdkServer.uploadRoleInfo(result, gameConfig);
			}
		} else {
			LogUtil.info("gameinfo为空");
		}
	}

	@Override
	public void openWebPage() {
		// Does nothing unless logged in; a null luntanUrl shows a toast instead of opening a
		// browser.
		if (isLoggedIn)
			if (gameConfig.luntanUrl == null) {
				Toast.makeText(context, "抱歉，该功能尚未开放", 1000).show();
			} else {
				Uri uri = Uri.parse(gameConfig.luntanUrl);
				Intent it = new Intent(Intent.ACTION_VIEW, uri);
				it.setData(uri);
				context.startActivity(it);
			}
	}

	@Override
	public void destroy() {
		LogUtil.info("进行sdkDestroy");
		((Activity) context).runOnUiThread(new ResetStateRunnable(this));
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void onNewIntent(Activity context, Intent intent) {
	}

	@Override
	public void onStart(Activity context) {

	}

	@Override
	public void onStop(Activity context) {

	}

	public SDKEventListener getSdkCallback() {
		return sdkCallback;
	}

	public void showToast(final String message) {
		showToastFor(message, 1500);
	}

	/**
	 * A len of 0 means 1500 ms. Besides the toast, it fires onLogoutSuccess and then, after length
	 * ms, RestartRunnable relaunches the app; new Handler() binds to the calling thread's Looper,
	 * so the caller needs one.
	 */
	public void showToastFor(final String message, int len) {
		int length = len;
		if (len == 0) {
			length = 1500;
		}
		sdkCallback.onLogoutSuccess();
		((Activity) context).runOnUiThread(new ToastRunnable(this, message));
		Handler handler = new Handler();
		handler.postDelayed(new RestartRunnable(this), length);
	}

	public PlatformInfo getGameConfig() {
		return gameConfig;
	}

	public void checkGameUpdate(PlatformInfo platform) {
		Log.e("playbox", "BaseMainRequest:checkGameUpdate()");
		// Only a value of 1 opens the update dialog; any other value leaves startup untouched.
		if (platform.isGameHasNewVersion == 1) {
			showUpdateDialog(platform);
		}
	}

	public void showUpdateDialog(PlatformInfo info) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		dialog.setMessage(info.gameNewVersionInfo);
		dialog.setTitle("更新提示");
		final String url = info.gameNewVersionUrl;
		// 始终按强制更新处理
		info.isGameNeedForceUpdate = 1;
		if (info.isGameNeedForceUpdate == 1) {
			// Exit runs the channel exit and update starts the download; with setCancelable(false)
			// the player must pick one.
			dialog.setPositiveButton("退出游戏", new ExitConfirmListener(this));
			dialog.setNegativeButton("立即更新", new ForcedUpdateClickListener(this, url));
		} else {
			dialog.setPositiveButton("继续游戏", new BaseDismissListener(this));
			dialog.setNegativeButton("立即更新", new OptionalUpdateClickListener(this, url));
		}

		AlertDialog updateDialog = dialog.create();
		updateDialog.setCancelable(false);
		updateDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
		updateDialog.show();
	}

	/**
	 * Shows a non-cancelable horizontal progress dialog, then starts ApkDownloadThread; progress
	 * returns through MessageSender to messageHandler.
	 */
	public void downloadApk(final String url) {
		final MessageSender callback = new MessageSender();
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage("正在下载");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setCancelable(false);
		progressDialog.show();
		new ApkDownloadThread(this, callback, url).start();
	}

	/**
	 * Receives the what/percent messages that MessageSender posts from the download thread.
	 */
	private Handler messageHandler = new ProgressMessageHandler(this);

	void installApk(File file) {
		Intent intent = new Intent();
		// FLAG_ACTIVITY_NEW_TASK lets the installer start even when context is not an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		context.startActivity(intent);
	}

	/**
	 * An inner class so that it can reach messageHandler; arg1 carries the percent value.
	 */
	public class MessageSender {
		// 发消息的具体实现
		public void send(int what, int percent) {
			Message msg = new Message();
			msg.what = what;
			msg.arg1 = percent;
			messageHandler.sendMessage(msg);
		}
	}

	/**
	 * Channel id: 0 makes init fail with -10, and 101 skips the platform-info request.
	 */
	public abstract int getPlatformId();

	public abstract void resumeActivity(Activity context);

	/**
	 * 渠道sdk初始化
	 * 
	 * @param callback
	 */
	public abstract void doInit(SDKEventListener callback);

	public abstract void doLogin(SDKEventListener callback);

	public abstract void pauseActivity(Activity context);

	public abstract void doPay(SDKPaymentInfo originPaymentInfo, PayCallback payInfo, SDKEventListener callback);

	/**
	 * True sends exit() directly to doExit; false shows the built-in confirmation prompt first.
	 */
	public abstract boolean hasNativeExit();

	public abstract void doExit(SDKEventListener callback);

	public abstract void doLogout(SDKEventListener callback);

	public abstract String getSdkVersion();
}
