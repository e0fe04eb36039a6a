/*
 * Receives the UC game SDK's numbered events through @Subscribe handlers and forwards the results
 * to the shared LoginInfo, CommonRequest and CommonSdkManager singletons. On login success the SDK
 * session id becomes the check token, and the game server then verifies it on a worker thread.
 * Logout, exit and order creation are reported to CommonSdkManager, while init results, login
 * failure and payment-screen closing are only logged.
 */
package com.ixletro.sdkcommon.extend.uc;

import android.content.Context;
import android.util.Log;

import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.even.Subscribe;
import cn.uc.gamesdk.open.OrderInfo;

import com.ixletro.sdkcommon.util.CommonConstants;
import com.ixletro.sdkcommon.util.CommonRequest;
import com.ixletro.sdkcommon.util.GameInfo;
import com.ixletro.sdkcommon.util.LoginInfo;

public class UCEventReceiver extends SDKEventReceiver {

	Context mCxt;

	public UCEventReceiver(Context cxt){
		mCxt = cxt;
	}

	@Subscribe(event = 1)
	private void onInitSucc() {
		Log.i("JOYSDK", "onInitSucc  ");
	}

	@Subscribe(event = 2)
	private void onInitFailed(String data) {
		Log.i("JOYSDK", "onInitFailed  "+data);
	}

	@Subscribe(event = 4)
	private void onLoginSucc(String sid) {
		// the sid is a session credential and is not written to the log
		Log.i("JOYSDK", "onLoginSucc  ");
		// loginSuccess blocks on HTTP with retries and pauses, so it runs off the SDK's callback
		// thread; any exception it throws is only printed.
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					// The user id is blanked here, and CommonRequest.loginSuccess fills it with
					// the openId from the server reply.
					LoginInfo.getInstance().setUserId("");
					LoginInfo.getInstance().setLoginType("uc");
					LoginInfo.getInstance().setCheckToken(sid);

					CommonRequest.getInstance(mCxt).loginSuccess(GameInfo.getInstance().GetGameInfo());

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	@Subscribe(event = 5)
	private void onLoginFailed(String data) {
		Log.i("JOYSDK", "onLoginFailed"+data);
	}

	@Subscribe(event = 7)
	private void onCreateOrderSucc(OrderInfo order) {
		if (order != null) {
			Log.i("JOYSDK", "此处为订单生成回调，客户端无支付成功回调，订单是否成功以服务端回调为准: callback orderInfo = " +
					String.format("'orderId':'%s'", order.getOrderId())
					+ String.format("'orderAmount':'%s'", order.getOrderAmount())
					+ String.format("'payWay':'%s'", order.getPayWay())
					+ String.format("'payWayName':'%s'", order.getPayWayName())
					+ "");
			// The log text states the client gets no payment-success event, so PAY_SUCCESS with an
			// empty info string is reported as soon as the order exists; the server decides the
			// real outcome.
			CommonSdkManager.getInstance().setOnPayFinish("",CommonConstants.PayStatus.PAY_SUCCESS);
		}
	}

	@Subscribe(event = 8)
	private void onPayUserExit(OrderInfo order) {
		if (order != null) {
			Log.i("JOYSDK", "支付界面关闭" + ": callback orderInfo = " +
					String.format("'orderId':'%s'", order.getOrderId())
					+ String.format("'orderAmount':'%s'", order.getOrderAmount())
					+ String.format("'payWay':'%s'", order.getPayWay())
					+ String.format("'payWayName':'%s'", order.getPayWayName())
					+ "");
		}
	}


	@Subscribe(event = 13)
	private void onLogoutSucc() {
		Log.i("JOYSDK", "onLogoutSucc");
		CommonSdkManager.getInstance().setOnLogoutFinish(0);// 0 成功
	}

	@Subscribe(event = 14)
	private void onLogoutFailed() {
		Log.i("JOYSDK", "onLogoutFailed");
		CommonSdkManager.getInstance().setOnLogoutFinish(-1);// -1失败
	}

	@Subscribe(event = 15)
	private void onExit(String data) {
		Log.i("JOYSDK", "onExit");
		// Exit is reported as 0 whatever data holds.
		CommonSdkManager.getInstance().setOnExitFinish(0);// 0 成功
	}
}
