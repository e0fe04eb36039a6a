/*
 * Connects the base SDK manager's init, login, logout, pay, exit and lifecycle hooks to the UC
 * game SDK. CommonInit must run first: it stores the activity, creates and registers the event
 * receiver and initializes the SDK. Later login, pay and exit calls reach the SDK through
 * defaultSdk(). Payment first asks the game server for a signature on a worker thread, then passes
 * the returned fields to the SDK. The mRepeatCreate flag is set when the activity is brought to
 * the front, is shared by the lifecycle methods, and decides whether onDestroy unregisters the
 * receiver.
 */
package com.ixletro.sdkcommon.extend.uc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.exception.AliLackActivityException;
import cn.uc.gamesdk.exception.AliNotInitException;
import cn.uc.gamesdk.open.GameParamInfo;
import cn.uc.gamesdk.open.UCOrientation;
import cn.uc.gamesdk.param.SDKParams;

import com.ixletro.sdkcommon.BaseSDKManager;
import com.ixletro.sdkcommon.entity.CommonPayInfo;
import com.ixletro.sdkcommon.util.CommonConstants;
import com.ixletro.sdkcommon.util.HttpUtil;
import com.ixletro.sdkcommon.util.JsonUtil;
import com.zenravex.sdkall.frame.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * AllinSDK插件类
 */
public class CommonSdkManager extends BaseSDKManager {
	/**
	 * Only gates the first log line in onCreate.
	 */
	final boolean isDebug = true;

	private static CommonSdkManager instance = null;
	
	/**
	 * Created on the first call and shared after that.
	 */
	public static CommonSdkManager getInstance() {
		if (instance == null) {
			instance = new CommonSdkManager();
		}
		return instance;
	}
	
	/**
	 * Created in CommonInit and unregistered in onDestroy, unless the activity was a repeat
	 * create.
	 */
	SDKEventReceiver eventReceiver;
	
	public static final String URL_LOGIN = "http://gameserver.example:9090/cjdgUCServer/verifySession";
	public static final String URL_GAMEDATA = "http://gameserver.example:9090/cjdgUCServer/gameData";
	public static final String URL_PAYSIGN = "http://gameserver.example:9090/cjdgUCServer/getPaySign";
	
	/**
	 * Read only when CommonInit builds its params, so it must be set before CommonInit runs.
	 */
	public static String pullupInfo = "";
	
	public CommonSdkManager() {
		super();
	}

	public CommonSdkManager(Activity activity) {
		super();
	}

	public void CommApplicationOnCreate(Context context)
	{
	}
	
	@Override
	public void CommonInit(Activity activity) {
		// 创建事件接收器
		eventReceiver = new UCEventReceiver(activity);
		//必须要初始化的变量
		this.mActivity = activity;
		// Stored in base-class fields; appid is also passed to the SDK as the game id below.
		appid = 940003;
		platformVersion = "v7.3.4.2";
		
		// 初始化参数
		UCGameSdk.defaultSdk().registerSDKEventReceiver(eventReceiver);
		GameParamInfo gpi = new GameParamInfo();
		gpi.setGameId(appid);
		gpi.setOrientation(UCOrientation.LANDSCAPE);// 横屏
		SDKParams params = new SDKParams();
		params.put("gameParams", gpi);
		params.put("pullup_info", pullupInfo);
		try {
			Log.i(LOG_TAG, "initSdk");
			UCGameSdk.defaultSdk().initSdk(this.mActivity, params);
		} catch (AliLackActivityException e) {
			e.printStackTrace();
		}
		super.CommonInit(activity);
	}

	
	@Override
	public void CommonLogin(Activity activity) {
		super.CommonLogin(activity);
		// The base login runs first. SDK errors are only logged here and report no failure to the
		// caller.
		try {
			UCGameSdk.defaultSdk().login(activity, null);
		} catch (AliNotInitException e) {
			LogUtil.log("登录异常 " + e.getMessage());
		} catch (AliLackActivityException e) {
			LogUtil.log("登录异常 " + e.getMessage());
		}
	}

	@Override
	public void CommonLogout(Activity act) {
		// Both SDK exceptions are swallowed, so the base logout always runs.
		try {
			UCGameSdk.defaultSdk().logout(act, null);
		} catch (AliNotInitException e) {

		} catch (AliLackActivityException e) {

		}
		super.CommonLogout(act);
	}

	/**
	 * These role events only forward to the base class and make no SDK call.
	 */
	@Override
	public void RoleLvUp(String areaID, String areaName, String roleID,
			String roleName, String roleLevel, String vipLevel, String balance,
			String mTime, String allySn, String allyName) {
		super.RoleLvUp(areaID, areaName, roleID, roleName, roleLevel, vipLevel,
				balance, mTime, allySn, allyName);
	
	}

	@Override
	public void CreatNewRole(String areaID, String areaName, String roleID,
			String roleName, String roleLevel, String vipLevel, String balance,
			String mTime) {
		super.CreatNewRole(areaID, areaName, roleID, roleName, roleLevel, vipLevel,
				balance, mTime);
	}

	@Override
	public void LoginRole(String areaID, String areaName, String roleID,
			String roleName, String roleLevel, String vipLevel, String balance,
			String mTime) {
		super.LoginRole(areaID, areaName, roleID, roleName, roleLevel, vipLevel,
				balance, mTime);
		
	}

	@Override
	public void CommonPay(int rmb, String productId, String productName,
			int count, String productPrice, String productDesc,
			String callBackInfo, String callbackURL, String serverId,
			String serverName, String gameLevel, String roleName,
			String roleSn, String userId) {
		super.CommonPay(rmb, productId, productName, count, productPrice,
				productDesc, callBackInfo, callbackURL, serverId, serverName,
				gameLevel, roleName, roleSn, userId);
	}

	@Override
	public void CommonPay(final Context context, final CommonPayInfo payInfo) {
		// Runs on a worker thread because HttpUtil.post makes a blocking network request to
		// URL_PAYSIGN.
		new Thread(new Runnable() {
			@Override
			public void run()
			{
				Map map = new HashMap();
				map.put("callbackInfo", payInfo.getCallBackInfo());
				map.put("amount", "" + payInfo.getAmount());
				map.put("notifyUrl", payInfo.getCallbackURL());
				map.put("accountId", payInfo.getUid());
				try {
					// 从服务端获取支付签名后调起SDK支付
					String data = HttpUtil.post(URL_PAYSIGN, map, "utf-8");
					Log.i(LOG_TAG, "data:" + data);
					SDKParams params = new SDKParams();
					// The SDK params are copied key by key from the server's reply, not from
					// payInfo.
					params.put("callbackInfo", JsonUtil.GetKey(data, "callbackInfo"));
					params.put("notifyUrl", JsonUtil.GetKey(data, "notifyUrl"));
					params.put("amount", JsonUtil.GetKey(data, "amount"));
					params.put("accountId", JsonUtil.GetKey(data, "accountId"));
					params.put("cpOrderId", JsonUtil.GetKey(data, "cpOrderId"));
					params.put("signType", JsonUtil.GetKey(data, "signType"));
					params.put("sign", JsonUtil.GetKey(data, "sign"));
					try {
						// If context is not an Activity, the cast throws ClassCastException, which
						// the outer catch reports as PAY_ERROR.
						UCGameSdk.defaultSdk().pay((Activity) context, params);
					} catch (IllegalArgumentException e) {
						// Bad parameters are reported as PAY_ERROR_PARAM; the init and activity
						// errors below map to PAY_ERROR.
						setOnPayFinish("", CommonConstants.PayStatus.PAY_ERROR_PARAM);
					} catch (AliNotInitException e) {
						setOnPayFinish("", CommonConstants.PayStatus.PAY_ERROR);
					} catch (AliLackActivityException e) {
						setOnPayFinish("", CommonConstants.PayStatus.PAY_ERROR);
					}
				} catch (Exception e) {
					e.printStackTrace();
					setOnPayFinish("", CommonConstants.PayStatus.PAY_ERROR);
				}
			}
		}).start();
		// Runs right after the thread starts, before the signature request has finished.
		super.CommonPay(context, payInfo);
	}

	// 返回是否已成功调起SDK退出
	public boolean CommonExit(final Activity act) {
		// Returns true only when the SDK exit call returns without an exception.
		try {
			UCGameSdk.defaultSdk().exit(act, null);
			return true;
		} catch (AliLackActivityException e) {
			e.printStackTrace();
		} catch (AliNotInitException e) {

			e.printStackTrace();
		}
		return false;
	}
	
	public void ShowBindPhone(Activity act) {
		SDKParams params = new SDKParams();
		params.put("action", "showPage");
		params.put("business", "bindPhone");
		params.put("orientation", 2);
		try {
			// Failures are only logged; the caller gets no result.
			UCGameSdk.defaultSdk().execute(act, params);
		} catch (AliLackActivityException e) {
			e.printStackTrace();
			LogUtil.log("JOY_SDK", "需要activity");
		} catch (AliNotInitException e) {
			e.printStackTrace();
			LogUtil.log("JOY_SDK", "需要初始化");
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.log("JOY_SDK", "Exception: " + e.getMessage());
		}
		
	}
	
	@Override
	public void letUserLogin() {
		super.letUserLogin();
    };

	@Override
	public void letUserLogout() {
		super.letUserLogout();
	}
	public void showDiffLogin()
	{
		// Posted to the UI thread because the dialog must be built and shown there.
		mActivity.runOnUiThread(new Runnable(){
			@Override
			public void run() 
			{
					AlertDialog.Builder alertBuilder = new AlertDialog.Builder(mActivity);
					alertBuilder.setTitle("异账号提示");
					alertBuilder.setMessage("你当前拉起的账号与你本地的账号不一致，请选择使用哪个账号登陆：");
					alertBuilder.setPositiveButton("本地账号", new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							// Both buttons only show a toast; neither one switches the account.
							ShowToast(mActivity, "选择使用本地账号");
						}
					});
					alertBuilder.setNeutralButton("拉起账号", new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							ShowToast(mActivity, "选择使用拉起账号");
						}
					});
					alertBuilder.show();
			}
		});
	}
	 
	/** 生命周期调用 */
	@Override
    public void onCreate(Activity activity)
	{
		if (isDebug) {
        	Log.i(LOG_TAG, "生命周期    onCreate");	
		}
		super.onCreate(activity);
		 // A launch that brought an existing task to the front is marked as a repeat create.
		 if ((activity.getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) { 
	         Log.i(LOG_TAG, "onCreate with flag FLAG_ACTIVITY_BROUGHT_TO_FRONT");    
	         mRepeatCreate = true;
	     } else{
	        	Log.i(LOG_TAG, "生命周期    onCreate end");
	     }
	}
	/**
	 * Cleared only in onDestroy. While it is true, the other lifecycle methods just log.
	 */
	public boolean mRepeatCreate = false;
	@Override
    public void onResume(Activity activity) {
		super.onResume(activity);
    	Log.i(LOG_TAG, "生命周期    onResume");
    	 if (mRepeatCreate) {
             Log.i("onResume", "onResume is repeat activity!");   
         }else {
        	 Log.i(LOG_TAG, "生命周期    onResume end");
         }
    }
	@Override
    public void onStop(Activity activity) {
		super.onStop(activity);
    	Log.i(LOG_TAG, "生命周期    onStop");
    	if (mRepeatCreate) {
            Log.i(LOG_TAG, "onStop is repeat activity!");   
        }else {
       	 	Log.i(LOG_TAG, "生命周期  onStop end");
        }
    }
	@Override
    public void onPause(Activity activity){
		super.onPause(activity);
    	Log.i(LOG_TAG, "生命周期    onPause");
    	if (mRepeatCreate) {
            Log.i(LOG_TAG, "onPause is repeat activity!");   
        }else {
       	 	Log.i(LOG_TAG, "生命周期  onPause end");
        }
    }
	@Override
	public void onDestroy(Activity activity){
		super.onDestroy(activity);
    	Log.i(LOG_TAG, "生命周期    onDestroy");
    	// A repeat destroy clears the flag and keeps the receiver registered, because the first
    	// instance still uses it.
    	if (mRepeatCreate) {
            //如果是重复activity不需要处理
            Log.i(LOG_TAG, "onDestroy is repeat activity!");   
            mRepeatCreate = false;
        }else {
        	// Normal destroy: stop SDK events from reaching this receiver.
        	UCGameSdk.defaultSdk().unregisterSDKEventReceiver(eventReceiver);
        	Log.i(LOG_TAG, "生命周期    onDestroy");
        }
	}
	@Override
	public void onRestart(Activity activity)
	{
		super.onRestart(activity);
    	Log.i(LOG_TAG, "生命周期    onRestart");
    	if (mRepeatCreate) {
            //如果是重复activity不需要处理
            Log.i(LOG_TAG, "onRestart is repeat activity!");   
            
        }else {
        	Log.i(LOG_TAG, "生命周期    onRestart end");
        }
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	public void onNewIntent(Intent intent){
		super.onNewIntent(intent);
		if (mRepeatCreate) {
            //如果是重复activity不需要处理
            Log.i(LOG_TAG, "onNewIntent is repeat activity!");   
        }
	}
}
