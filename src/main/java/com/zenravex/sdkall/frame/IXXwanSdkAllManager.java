/*
 * Serves as the game's single entry point, forwarding calls to one request handler held in a
 * static field. sdkInit stores the Activity from the init info. If no handler exists yet, it
 * builds com.zenravex.sdkall.ZenraVexManager by reflection, then hands the init info and listener
 * to the handler. Many instance methods check only that a manager instance exists and then
 * delegate, so they need a successful sdkInit first. sdkDestroy clears the handler, and the next
 * onPause or onStop then clears the instance as well. The dialog, scan-code and share methods use
 * the stored Activity or a background thread instead of the handler.
 */
package com.zenravex.sdkall.frame;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;

import com.miwan.google.zxing.activity.ScanQrcodeActivity;
import com.zenravex.sdkall.frame.api.SdkRequestHandler;
import com.zenravex.sdkall.frame.eneity.CallBackShareGame;
import com.zenravex.sdkall.frame.eneity.ShareParam;
import com.zenravex.sdkall.frame.eneity.sdkall.GameRoleInfo;
import com.zenravex.sdkall.frame.eneity.sdkall.SDKInitInfo;
import com.zenravex.sdkall.frame.eneity.sdkall.SDKPaymentInfo;
import com.zenravex.sdkall.frame.listener.OnSDKListener;

import java.lang.reflect.Constructor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 该类为SDK与游戏的交互类，此类为游戏提供统一的SDK入口。
 *
 * @ClassName: IXXwanSdkAllManager
 */

public class IXXwanSdkAllManager {

	/**
	 * Shared singleton, set by the constructor; onPause and onStop reset it to null once the
	 * handler has been cleared.
	 */
	protected static IXXwanSdkAllManager instance;
	/**
	 * Activity taken from the init info in sdkInit; the dialogs and scan-code login read it, so
	 * they need sdkInit to have run.
	 */
	protected static Activity mCtx = null;

	/**
	 * Never assigned in this class; the reflectively built com.zenravex.sdkall.ZenraVexManager must set
	 * it in its constructor.
	 */
	protected static SdkRequestHandler sdkRequest = null;

	/**
	 * Starts at -1; nothing in this class writes it.
	 */
	public static int platformId = -1;

	/**
	 * Every construction, including through a subclass constructor, overwrites the shared instance
	 * with the new object.
	 */
	protected IXXwanSdkAllManager() {
		instance = this;
		
	}



	/**
	 * Lazy and unsynchronized; the new object registers itself through the constructor, so later
	 * calls return it.
	 */
	public static IXXwanSdkAllManager getInstance() {
		if (instance == null) {
			return new IXXwanSdkAllManager();
		}
		return instance;
	}

	/**
	 *
	 * sdk初始化接口
	 */
	public static void sdkInit(SDKInitInfo initInfo,
			OnSDKListener sdkListener) {

		/**
		 * initInfo init事因信息
		 * sdkListener init回调
		 * initInfo的mCtx Activity
		 */

		if (initInfo == null) {
			// A null initInfo is only logged; no listener gets a callback.
			Log.d("joy", "initInfo == null ");
		} else if (sdkListener == null) {
			// Without a listener there is nobody to notify, so this case is just logged.
			Log.d("joy", "sdkListener == null ");
		} else if (initInfo.getmCtx() == null) {
			// -13 reports the missing context; the same code is sent when the reflective
			// construction fails.
			sdkListener.onInit(-13);
			Log.d("joy", "initInfo's context == null ");
		} else {

			// The context must be an Activity, or this cast throws ClassCastException.
			mCtx = (Activity) initInfo.getmCtx();

			// The manager is built only while no handler exists, so a repeated sdkInit reuses it,
			// while an sdkInit after sdkDestroy builds a new one.
			if (sdkRequest == null) {
				try {

					// The class is loaded by name, and its no-argument constructor is made
					// accessible so a private one also works; that constructor is expected to fill
					// sdkRequest.
					Class c = Class
							.forName("com.zenravex.sdkall.ZenraVexManager");
					Constructor con = c.getDeclaredConstructor();
					con.setAccessible(true);
					con.newInstance();
				} catch (Exception e) {
					e.printStackTrace();
					// After reporting -13 the method goes on to the null check below, so the
					// listener can receive -13 and the caller still gets the NullPointerException.
					sdkListener.onInit(-13);
					Log.d("joy", "Exception in init ZenraVexManager");
					Log.d("joy", "Exception in init ZenraVexManager = "
							+ e.getMessage());
				}
			}

			// Reached when reflection failed or the constructor left sdkRequest unset.
			if (sdkRequest == null) {
				throw new NullPointerException(
						"sdkReuqest == null because " + " please newinstance " +
								"sdkReqest in ZenraVexManager()");
			}

			// Only reached with a handler in place; it gets the same init info and listener the
			// game passed in.
			sdkRequest.init(initInfo, sdkListener);
		}

	}

	/**
	 * 登录
	 */
	public void sdkLogin() {

		// Only instance is checked; sdkRequest must also be set by sdkInit and is null after
		// sdkDestroy.
		if (instance == null)
			throw new IllegalStateException("please init instance frist ");

		sdkRequest.login();

	}

	/**
	 * 充值接口
	 *
	 * @param paymentInfo
	 *            支付信息类
	 */
	public void sdkPay(SDKPaymentInfo paymentInfo) {

		// Like sdkLogin, only instance is checked; with no handler this call throws
		// NullPointerException.
		if (instance == null) {
			throw new IllegalStateException("please init instance frist ");
		}

		sdkRequest.pay(paymentInfo);

	}

	/**
	 *
	 * 注销-logout
	 */
	public void sdkLogout() {

		if (instance == null) {
			throw new IllegalStateException("please init instance frist ");
		}

		sdkRequest.logout();

	}

	/**
	 * 切换账号
	 */

	public void sdkSwitchUser() {

		if (instance == null) {
			throw new IllegalStateException("please init instance frist ");
		}

		Log.e("sdkhub", "IXXwanSdkAllManager->sdkSwitchUser()");

		// Switching user is left entirely to the handler.
		sdkRequest.switchUser();

	}

	/**
	 * 退出游戏
	 */
	public void sdkExit() {

		if (instance == null) {
			throw new IllegalStateException("please init instance frist ");
		}

		sdkRequest.exit();

	}

	/**
	 * 角色信息接口
	 *
	 * @param gameRoleInfo
	 *            角色信息
	 */
	public void sdkRoleInfo(GameRoleInfo gameRoleInfo) {

		if (instance == null) {
			throw new IllegalStateException("please init instance frist ");
		}

		sdkRequest.submitRoleInfo(gameRoleInfo);

	}

	/**
	 * 释放SDK所有资源
	 */
	// sdkDestroy，结束该SDK管理，任何服务停止
	public void sdkDestroy() {

		if (instance == null) {
			throw new IllegalStateException("please init instance frist ");
		}

		// The handler releases its resources before the reference is dropped; after this,
		// delegating methods throw until sdkInit runs again.
		sdkRequest.destroy();

		// Clearing the handler is also the signal onPause and onStop use to drop the instance.
		sdkRequest = null;

	}

	/**
	 *
	 * sdk会员信息界面
	 */
	public void showUserCenter() {

		if (instance == null) {
			throw new IllegalStateException("please init instance frist ");
		}

		sdkRequest.openWebPage();

	}

	// 在onResume()方法中调用
	public void onResume(Activity context) {

		// Unlike most methods, a missing instance or handler is logged or skipped, so lifecycle
		// calls made before init do not throw.
		if (instance == null) {
			Log.d("joy", "instance == null");
		} else if (sdkRequest != null) {

			sdkRequest.onResume(context);

		}

	}

	// 在onPause()方法中调用
	public void onPause(Activity context) {

		// A null handler means sdkDestroy ran or init never completed; dropping the instance makes
		// getInstance create a fresh manager.
		if (sdkRequest == null) {
			Log.d("joy", "onPause---- After sdkDestroy ");
			instance = null;
		} else {

			sdkRequest.onPause(context);

		}

	}

	/**
	 * 请在游戏Activity的onStart方法中调用
	 */
	public void onStart(Activity activity) {

		if (instance == null) {
			Log.d("joy", "instance == null");
		} else if (sdkRequest != null) {

			sdkRequest.onStart(activity);

		}

	}

	/**
	 * 请在游戏Activity的onStop方法中调用
	 */
	public void onStop(Activity activity) {

		// Same reset as onPause, so whichever lifecycle callback comes first after sdkDestroy
		// drops the instance.
		if (sdkRequest == null) {
			Log.d("joy", "onStop---- After sdkDestroy ");
			instance = null;
		} else {

			sdkRequest.onStop(activity);

		}

	}

	/**
	 * 在游戏再各个Activity的onActivityResult方法中调用
	 */

	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
		// Unlike onResume and onStart, this throws when no instance exists.
		if(instance == null) {
			throw new IllegalStateException("please init instance frist ");
		}
		sdkRequest.onActivityResult(activity, requestCode, resultCode, data);
    }

	/**
	 * 在游戏再各个Activity的onNewIntent方法中调用
	 */
	public void onNewIntent(Activity activity, Intent intent) {
		 
		if (instance == null)
			throw new IllegalStateException("please init instance frist ");
		sdkRequest.onNewIntent(activity, intent);
		
	}

	/**
	 * 切换游戏当前Activity
	 * @param activity
	 */
	public void setcurrentmCtx(Activity activity) {

		if (instance == null)
			throw new IllegalStateException("please init instance frist ");

		// Only the handler's context changes; mCtx keeps the Activity from sdkInit, which the
		// dialogs still use.
		sdkRequest.setContext(activity);
	}

	/**
	 * The JSON is built on the caller's thread; the rest of the share runs on a ShareGameThread,
	 * which reports to callBack.
	 */
	public void sdkShareGame(final Activity activity, ShareParam param,
			CallBackShareGame callBack) {
		String paramData = "";
		JSONObject jsonObject = null;
		try {
			// productId is always added, and fnpid only when platform info is cached; the result
			// is serialized into paramData.
			jsonObject = param.getJsonObject();
			// 分享产品id
			jsonObject.put("productId", BaseMainRequest.productId);
			// 盒子的分销id
			if (SdkManagerImpl.cachedPlatformInfo != null) {
				jsonObject.put("fnpid", SdkManagerImpl.cachedPlatformInfo.fnpid);
				
			}
			paramData = jsonObject.toString();
		} catch (JSONException e) {
			// Code 1 with a message that the parameter format is wrong; no thread is started.
			callBack.onCallback(1, "参数格式不对", null);
			e.printStackTrace();
			return;
		}
		Thread thread = new ShareGameThread(this, activity, paramData, callBack);
		thread.start();
	}

	public int sdkIsEnableShareGame() {
		// No instance check; sdkInit must have set sdkRequest.
		return sdkRequest.getShareState();
	}

	/**
	 * 精灵接口入口
	 * 
	 * @param gmHeadId
	 *            gm头像编号
	 * @param userHeadId
	 *            用户头像编号
	 */
	public void sdkShowGameAssistantUI(int gmHeadId, int userHeadId) {

		// Shows a demo dialog naming head images from the ids, e.g. gmHeadId 3 and userHeadId 7
		// give xx_head_3.png and xx_head_7.png; requires mCtx from sdkInit.
		AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);

		builder.setMessage("精灵接口调用成功" + ",gm头像:" + "\n" + "xx_head_" + gmHeadId
				+ ".png" + "\n" + "用户头像:" + "\n" + "xx_head_" + userHeadId + ".png");

		builder.setTitle("提示");
		builder.setPositiveButton("确定", new DismissClickListener(this));

		builder.create().show();

	}

	// 无参数，用来显示精灵界面
	public void sdkShowGameAssistantUI() {

		AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);

		builder.setMessage("精灵接口调用成功");

		builder.setTitle("提示");
		// Same demo dialog without the image names, using a different dismiss listener.
		builder.setPositiveButton("确定", new ManagerDismissListener(this));

		builder.create().show();


	}

	/**
	 * 分享窗口
	 */
	public int sdkOpenShareWindow(ShareParam param) {

		// 参数不能为空,并且必须传uid, 角色id, 角色名称, 服id, 服名称
		if (param == null || param.getUid() == null
				|| param.getRoleId() == null || param.getRoleName() == null
				|| param.getServerId() == null || param.getServerName() == null) {
			// No dialog is shown in this case; a shown dialog returns 0.
			return -1;
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);

		builder.setMessage("分享窗口调用成功");

		builder.setTitle("提示");
		builder.setPositiveButton("确定", new DismissClickListener(this));

		builder.create().show();

		return 0;
	}

	/**
	 * Only logs the id and parameters; a null jObject throws NullPointerException at toString.
	 */
	public void sdkDoCommon(int interfaceId, JSONObject jObject) {
		Log.e("gamehub", "sdkDoCommon()");
		Log.e("gamehub", "interfaceId:" + String.valueOf(interfaceId));
		Log.e("gamehub", "jsonParamjObject:" + jObject.toString());
	}
	
	
	/**
	 * 扫码登录
	 */
	public void sdkScanQrcodeToLogin() {
	    // Opens the QR scan screen from the Activity stored by sdkInit.
	    Intent intent = new Intent(mCtx, ScanQrcodeActivity.class);
	    mCtx.startActivity(intent); 
	}
	
	
}
