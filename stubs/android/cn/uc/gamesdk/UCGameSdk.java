/*
 * Stand-in for the UC game SDK, a sign-in and billing service that is not rebuilt here. It keeps
 * the registered event receiver and calls its @Subscribe methods by event id: 1 init done, 4 login
 * done (with a new session id), 7 order created, 13 logout done, 15 exit confirmed on its exit
 * dialog. Billing answers unpaid: pay keeps its params and reports no order until a test calls
 * reportOrder(). execute keeps its params too.
 */
package cn.uc.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.even.Subscribe;
import cn.uc.gamesdk.exception.AliLackActivityException;
import cn.uc.gamesdk.exception.AliNotInitException;
import cn.uc.gamesdk.open.OrderInfo;
import cn.uc.gamesdk.param.SDKParams;

import java.lang.reflect.Method;
import java.util.UUID;

public class UCGameSdk {

	private static final String[] PAY_KEYS = {"callbackInfo", "amount", "notifyUrl", "accountId", "cpOrderId",
			"signType", "sign"};
	private static final UCGameSdk sdk = new UCGameSdk();

	private SDKEventReceiver receiver;
	private boolean inited;
	private SDKParams payParams;
	private SDKParams executeParams;

	public static UCGameSdk defaultSdk() {
		return sdk;
	}

	public void registerSDKEventReceiver(SDKEventReceiver receiver) {
		this.receiver = receiver;
	}

	public void unregisterSDKEventReceiver(SDKEventReceiver receiver) {
		if (this.receiver == receiver) {
			this.receiver = null;
		}
	}

	public void initSdk(Activity activity, SDKParams params) throws AliLackActivityException {
		if (activity == null) {
			throw new AliLackActivityException();
		}
		inited = true;
		dispatch(1);
	}

	public void login(Activity activity, SDKParams params) throws AliNotInitException, AliLackActivityException {
		check(activity);
		dispatch(4, UUID.randomUUID().toString());
	}

	public void logout(Activity activity, SDKParams params) throws AliNotInitException, AliLackActivityException {
		check(activity);
		dispatch(13);
	}

	public void pay(Activity activity, SDKParams params) throws AliNotInitException, AliLackActivityException {
		check(activity);
		for (String key : PAY_KEYS) {
			Object value = params.get(key);
			if (value == null || "".equals(value)) {
				throw new IllegalArgumentException(key + " is missing");
			}
		}
		payParams = params;
	}

	/** Billing's answer for the last pay: only a test calls this, and it reports the order as created. */
	public void reportOrder() {
		dispatch(7, new OrderInfo(String.valueOf(payParams.get("cpOrderId")),
				Float.parseFloat(String.valueOf(payParams.get("amount")))));
	}

	public void exit(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
		check(activity);
		new AlertDialog.Builder(activity).setTitle("退出游戏").setMessage("确定要退出游戏吗？")
				.setPositiveButton("退出", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						inited = false;
						dispatch(15, "exit");
					}
				}).setNegativeButton("取消", null).show();
	}

	public void execute(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
		check(activity);
		executeParams = params;
	}

	public SDKParams getPayParams() {
		return payParams;
	}

	public SDKParams getExecuteParams() {
		return executeParams;
	}

	private void check(Activity activity) throws AliNotInitException, AliLackActivityException {
		if (activity == null) {
			throw new AliLackActivityException();
		}
		if (!inited) {
			throw new AliNotInitException();
		}
	}

	private void dispatch(int event, Object... args) {
		SDKEventReceiver target = receiver;
		if (target == null) {
			return;
		}
		for (Method method : target.getClass().getDeclaredMethods()) {
			Subscribe subscribe = method.getAnnotation(Subscribe.class);
			if (subscribe != null && subscribe.event() == event) {
				try {
					method.setAccessible(true);
					method.invoke(target, args);
				} catch (Exception e) {
					Log.e("UCGameSdk", "event " + event + " failed", e);
				}
			}
		}
	}
}
