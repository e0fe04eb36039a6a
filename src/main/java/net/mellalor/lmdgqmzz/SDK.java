/*
 * Static bridge between Unity script and CommonSdkManager. Unity calls static methods such as
 * Init, Login, Logout, Pay and the role reports, and most of them hand the work to the UI thread
 * of UnityPlayer.currentActivity and return at once. Init must come first: it records the receiver
 * object and the callback method names in shared static fields. The listener later uses these to
 * send results back with UnityPlayer.UnitySendMessage. Only successful results (error_code 0) are
 * forwarded, except that a failed init shows a toast.
 */
package net.mellalor.lmdgqmzz;

import android.util.Log;
import android.widget.Toast;

import com.ixletro.sdkcommon.entity.CommonPayInfo;
import com.ixletro.sdkcommon.extend.uc.CommonSdkManager;
import com.ixletro.sdkcommon.listener.CommSDKListenter;
import com.ixletro.sdkcommon.util.LoginInfo;
import com.unity3d.player.UnityPlayer;

public class SDK {

	public static final String COIN_NAME = "金币"; 
	public static final int RATE = 10; 
    public static String receiver = "";
    public static String initCallback = "";
    public static String loginCallback = "";
    public static String logoutCallback = "";
    public static String reloginCallback = "";
    public static String payCallback = "";
    public static String exitCallback = "";
    public static String adultCallback = "";
    public static String realNameCallback = "";
    public static String bindPhoneCallback = "";
    static RoleInfo roleInfo = null;
    static String TAG = "SDK";
    private static int initResult = 0;
    private static boolean isLogin = false;
	
    /**
     * Each callback sends to the method name chosen by Init; if Init has not yet run, receiver and
     * method are empty strings.
     */
    static CommSDKListenter commSDKListenter = new CommSDKListenter() {
        
		@Override
		public void onLogout(int error_code) {
			if (error_code == 0) {
				UnityPlayer.UnitySendMessage(receiver, logoutCallback, "0");
			}
		}
		@Override
		public void onLogin(LoginInfo loginInfo, int error_code) {
    		Log.i(TAG, "onLogin  "+loginInfo.toString());
    		if (error_code==0) {
				// Example: user id "123" gives "0,123,123"; the id appears twice.
				String res = "0" + "," + loginInfo.getUserId() + "," + loginInfo.getUserId();
				UnityPlayer.UnitySendMessage(receiver, loginCallback, res);
			}
		}
		@Override
		public void onInit(int error_code) {
			// 返回结果，error_code = 0 初始化完成，
			Log.i(TAG, "onInit finish "+error_code);
			if (error_code == 0) {
				UnityPlayer.UnitySendMessage(receiver, initCallback, "0");
			}else {
				// 初始化结果在工作线程回调，提示须放到UI线程
				UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(UnityPlayer.currentActivity, "初始化失败", Toast.LENGTH_SHORT).show();
					}
				});
           }
		}
		@Override
		public void onPay(Object obj, int error_code) {
			if (error_code == 0) {
				UnityPlayer.UnitySendMessage(receiver, payCallback, "0");
			}
		}
		@Override
		public void onExit(int error_code) {
			if (error_code==0) {
				UnityPlayer.UnitySendMessage(receiver, exitCallback, "0");		
			}
		}
    };
    
    public static int ChannelID() {
		return 3;
	}
	
	public static boolean Init(
		final String gameObject,
		final String callback
	) {
		// The body runs later on the UI thread, so true is returned before the callback names are
		// stored.
		UnityPlayer.currentActivity.runOnUiThread(new Runnable () {
			public void run() {
				Log.i(TAG, "Init");
				// 设置好接受消息的target
				SDK.receiver = gameObject;
				// Slots are positional: init, login, logout, relogin, pay, exit, adult, realName,
				// bindPhone. For "OnInit,OnLogin" len is 2, so only initCallback and loginCallback
				// are set and the other seven become empty. split also drops trailing empty
				// entries.
				String[] cs = callback.split(",");
				int len;
				len = cs.length > 0 ? cs.length : 0;
				initCallback = len > 0 ? cs[0] : "";
				loginCallback = len > 1 ? cs[1] : "";
				logoutCallback = len > 2 ? cs[2] : "";
				reloginCallback = len > 3 ? cs[3] : "";
				payCallback = len > 4 ? cs[4] : "";
				exitCallback = len > 5 ? cs[5] : "";
				adultCallback = len > 6 ? cs[6] : "";
				realNameCallback = len > 7 ? cs[7] : "";
				bindPhoneCallback = len > 8 ? cs[8] : "";
				isLogin = false;
                // With initResult zero or below, the SDK is initialised through PrevInit;
                // otherwise init is reported as done at once with "0".
                if (initResult <= 0) {
                	PrevInit();

				} else {
	                UnityPlayer.UnitySendMessage(receiver, initCallback, "0");
				}
			}
		});
		return true;
	}
	
	public static void PrevInit() {
		Log.i(TAG, "PrevInit");
        // Listener first, so the result of CommonInit reaches it.
        CommonSdkManager.getInstance().SetCommSDKListenter(commSDKListenter);
		CommonSdkManager.getInstance().CommonInit(UnityPlayer.currentActivity);
	}
	
	public static boolean Login() {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable () {
			public void run() {
				Log.i(TAG, "isLogin  "+ isLogin );
				CommonSdkManager.getInstance().CommonLogin(UnityPlayer.currentActivity);
			}
		});
		return true;
	}

	public static void ReLogin() {
		Login();
	}
	
	public static boolean Logout() {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable () {
			public void run() {
				Log.i(TAG, "Logout");
				CommonSdkManager.getInstance().CommonLogout(UnityPlayer.currentActivity);
			}
		});
		return true;
	}

	public static boolean Pay(
		final String payUrl, 
		final int amount, 
		final String productId, 
		final String userSN, 
		final String extraParam
	) {
		// Runs on a new background thread instead of the UI thread. The call returns true before
		// payment starts, and the outcome arrives through onPay.
		new Thread(new Runnable() {
            public void run() {
                Log.i(TAG, "Pay:RMB="+amount+" gold="+productId+" Pay:userSN="+userSN+" extraParam="+ extraParam);
                CommonPayInfo payInfo = new CommonPayInfo();
                payInfo.setCallbackURL(payUrl);
                payInfo.setAmount(amount);
                payInfo.setUid(userSN);
                payInfo.setCallBackInfo(extraParam);
                CommonSdkManager.getInstance().CommonPay(UnityPlayer.currentActivity, payInfo);
            }
        }).start();
		return true;
    }
	
	public static void CreatNewRole(String serverSN,String serverName,String roleSN,String roleName,String roleLevel,String vipLv,String money,String allysn, String allyName,String mtime) {
		Log.i(TAG, "send statis sendExtendDataRoleCreate");
		// allysn and allyName are not passed on; the timestamp goes straight after money.
		CommonSdkManager.getInstance().CreatNewRole(serverSN, serverName, roleSN, roleName, roleLevel, vipLv, money, mtime);
	}
	
	public static void RoleLvUp(String serverSN,String serverName,String roleSN,String roleName,String roleLevel,String vipLv,String money,String allysn,String allyName,String mtime) {
		Log.i(TAG, "Send statis sendExtendDataRoleLevelUp");
		// Here mtime is passed before the two ally fields.
		CommonSdkManager.getInstance().RoleLvUp(serverSN, serverName, roleSN, roleName, roleLevel, vipLv, money, mtime, allysn, allyName);
	}
	
	public static void SendExtendData(String serverSN,String serverName,String roleSN,String roleName,String roleLevel,String vipLv,String money,String allysn, String allyName,String mtime) {
		Log.i(TAG, "Send statis SendExtendData");
		// Reports the role through LoginRole, with the same arguments and order as CreatNewRole.
		CommonSdkManager.getInstance().LoginRole(serverSN, serverName, roleSN, roleName, roleLevel, vipLv, money, mtime);
	}
	
	public static void Dispose() {
		Log.i(TAG, "begin dispose");
	}
	
	public static void ShowAccountCenter() {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable () {
			public void run() {
				Log.i(TAG, "ShowAccountCenter");
			}
		});
	}

	public static boolean ShowExitView() {
		// Runs on the caller's thread, not posted to the UI thread, and returns the result of
		// CommonExit as is.
		return CommonSdkManager.getInstance().CommonExit(UnityPlayer.currentActivity);
	}
	
	public static boolean GetAdultInfo() {
		return false;
	}

	/**
	 * Maps each char c to ~c ^ key cut to 16 bits; empty input gives "". Since ~c ^ key equals ~(c
	 * ^ key), Decrypt applies the same mapping, and either one undoes the other: 'A' (65) with key
	 * 1 becomes 65471, and 65471 with key 1 returns 65.
	 */
	public String Encrypt(String str, int key) {
		String encrypted = "";
		if (!str.isEmpty()) {
			int len = str.length();
			char[] chars = new char[len];
			int	i;
			for (i = 0; i < len; i++) {
				chars[i] = (char)(~str.charAt(i) ^ key);
			}
			encrypted = new String(chars);
		}
		return encrypted;
	}

	/**
	 * Same per-char transform as Encrypt, written with the complement applied after the XOR.
	 */
	public String Decrypt(String str, int key) {
		String decrypted = "";
		if(!str.isEmpty()) {
			int len = str.length();
			char[] chars = new char[len];
			int	i;
			for(i = 0; i < len; i++) {
				chars[i] = (char)(~(str.charAt(i) ^ key));
			}
			decrypted = new String(chars);
		}
		return decrypted;
	}
	
	public static void OpenGmPage(final String url, final String data, final String pubkey) {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {

			}
		});
	}
	
	private static String WarpServerSN(String serverSN) {
		String serverId = "";
		return serverId;
	}

	public static void CheckBindPhone() {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {

			}
		});
	}

	public static void ShowBindPhoneView() {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				CommonSdkManager.getInstance().ShowBindPhone(UnityPlayer.currentActivity);
			}
		});
	}

	public static void ShareToFeed() {
	}

	public static class SDKActionEventKey {
		public static class ShowPageAction {
			public final static int ON_SHOW_PAGE_RESULT = 110001;
		}
	}
}
