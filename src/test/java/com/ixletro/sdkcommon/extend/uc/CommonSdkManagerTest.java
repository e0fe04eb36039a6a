/*
 * Tests CommonSdkManager end to end. Each test starts StubServers, builds the game activity and
 * sets a Heard listener, then calls a manager method. It checks what the listener heard, what the
 * recorded server exchanges held and what params the channel SDK was given. Exchanges are searched
 * from a count taken just before the call, so traffic from earlier steps is not mistaken for the
 * call under test. Results can arrive asynchronously, which is why the tests use a blocking queue
 * and the Wait helpers.
 */
package com.ixletro.sdkcommon.extend.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.TelephonyManager;

import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.param.SDKParams;

import com.ixletro.sdkcommon.entity.CommonPayInfo;
import com.ixletro.sdkcommon.listener.CommSDKListenter;
import com.ixletro.sdkcommon.util.CommonConstants;
import com.ixletro.sdkcommon.util.CommonRequest;
import com.ixletro.sdkcommon.util.GameInfo;
import com.ixletro.sdkcommon.util.LoginInfo;

import net.mellalor.lmdgqmzz.UnityActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubserver.StubServers;
import stubserver.Wait;

@RunWith(RobolectricTestRunner.class)
public class CommonSdkManagerTest {

	private static final String SDK = "/game-sdk/sdkInterface";

	/** What the game hears through CommSDKListenter, in order. */
	static class Heard implements CommSDKListenter {
		/**
		 * Each event is queued as "name status" text, so onLogin with 0 adds "login 0" and tests
		 * compare plain strings in order.
		 */
		final LinkedBlockingQueue<String> events = new LinkedBlockingQueue<String>();
		/**
		 * It is volatile because onLogin may run on a different thread from the test that reads
		 * it.
		 */
		volatile LoginInfo login;

		public void onInit(int status) {
			events.add("init " + status);
		}

		public void onLogin(LoginInfo info, int status) {
			login = info;
			events.add("login " + status);
		}

		public void onLogout(int status) {
			events.add("logout " + status);
		}

		public void onPay(Object info, int status) {
			events.add("pay " + status);
		}

		public void onExit(int status) {
			events.add("exit " + status);
		}

		String next() throws InterruptedException {
			// Waits up to ten seconds and returns null on timeout, so a missing event fails the
			// next assertEquals instead of hanging the test.
			return events.poll(10, TimeUnit.SECONDS);
		}
	}

	/**
	 * The manager comes from getInstance, and the listener is set again before every test.
	 */
	private final CommonSdkManager manager = CommonSdkManager.getInstance();
	private final Heard heard = new Heard();
	private UnityActivity activity;

	@Before
	public void startTheGame() throws Exception {
		StubServers.start();
		activity = Robolectric.buildActivity(UnityActivity.class).setup().get();
		manager.SetCommSDKListenter(heard);
	}

	/**
	 * Most tests need an initialised SDK. This helper also takes the "init 0" event off the queue,
	 * so later next calls see only the step under test.
	 */
	private void init() throws Exception {
		manager.CommonInit(activity);
		assertEquals("init 0", heard.next());
	}

	@Test
	public void initReportsZeroAndTakesTheServersCustomerContacts() throws Exception {
		// The contacts are blanked first so the wait below can tell when the init reply has been
		// applied.
		CommonConstants.Customer_Constants.CUSTOMER_PHONE = "";
		CommonConstants.Customer_Constants.CUSTOMER_QQ = "";
		int before = StubServers.exchanges.size();

		init();

		// requestId 1 marks the init exchange. The reply's c object carries the phone under a and
		// the second contact under b.
		JSONObject contacts = Wait.exchange(before, SDK, e -> e.requestId == 1).reply.getJSONObject("c");
		// The init result is reported before the contacts are read from the reply.
		Wait.until(() -> CommonConstants.Customer_Constants.CUSTOMER_QQ.isEmpty() ? null : "");
		// Wait.until repeats until its lambda returns non-null, which happens here once
		// CUSTOMER_QQ is no longer empty.
		assertEquals(contacts.getString("a"), CommonConstants.Customer_Constants.CUSTOMER_PHONE);
		assertEquals(contacts.getString("b"), CommonConstants.Customer_Constants.CUSTOMER_QQ);
	}

	@Test
	public void initReportsMinusOneWhenTheServerRefuses() throws Exception {
		CommonRequest request = CommonRequest.getInstance(activity);
		String gameId = request.mDeviceProperties.douId;
		// Clearing douId makes the server refuse init. The finally block puts the value back so
		// later tests see the original.
		request.mDeviceProperties.douId = null;
		try {
			manager.CommonInit(activity);
			assertEquals("init -1", heard.next());
		} finally {
			request.mDeviceProperties.douId = gameId;
		}
	}

	@Test
	public void initReportsMinusOneWhenTheServerCannotBeReached() throws Exception {
		// While unavailable is set, init must still report -1 instead of leaving the listener
		// silent.
		StubServers.unavailable = true;
		try {
			manager.CommonInit(activity);
			assertEquals("init -1", heard.next());
		} finally {
			StubServers.unavailable = false;
		}
	}

	@Test
	public void withoutThePhoneStatePermissionTheGameInfoHasNoDeviceId() {
		ShadowTelephonyManager phone = shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE));
		// Without the phone state permission the device id lookup is denied, and onCreate must
		// then store an empty imei instead of failing.
		phone.setReadPhoneStatePermission(false);
		try {
			manager.onCreate(activity);
			assertEquals("", GameInfo.getInstance().imei);
		} finally {
			phone.setReadPhoneStatePermission(true);
		}
	}

	@Test
	public void loginReportsTheOpenIdTheServerGaveForTheSession() throws Exception {
		init();
		int before = StubServers.exchanges.size();

		manager.CommonLogin(activity);

		assertEquals("login 0", heard.next());
		// requestId 100 is the login exchange. The user id reported to the game must equal
		// r.b.openId from that reply.
		JSONObject reply = Wait.exchange(before, SDK, e -> e.requestId == 100).reply;
		assertEquals(reply.getJSONObject("r").getJSONObject("b").getString("openId"), heard.login.getUserId());
	}

	@Test
	public void logoutReportsZero() throws Exception {
		init();
		manager.CommonLogout(activity);
		assertEquals("logout 0", heard.next());
	}

	@Test
	public void exitShowsTheChannelsExitPageWhoseConfirmReportsZeroAndEndsTheSdk() throws Exception {
		init();

		// CommonExit returns true when it shows an exit page. Clicking its positive button and
		// idling the main looper delivers exit 0.
		assertTrue(manager.CommonExit(activity));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("exit 0", heard.next());
		// Confirming exit leaves the SDK uninitialised, so a second CommonExit returns false.
		assertFalse("no exit page while the SDK is not initialised", manager.CommonExit(activity));
	}

	@Test
	public void payHandsTheServersOrderAndSignToTheChannelWhichReportsOnlyAnOrder() throws Exception {
		init();
		int before = StubServers.exchanges.size();
		// A complete payment: pass-through info, amount 6, callback address and account id.
		CommonPayInfo payInfo = new CommonPayInfo();
		payInfo.setCallBackInfo("role=7");
		payInfo.setAmount(6);
		payInfo.setCallbackURL("http://gameserver.example:9090/notify");
		payInfo.setUid("user-9");

		manager.CommonPay(activity, payInfo);

		// The getPaySign reply holds the order id and sign the server issued. The test then waits
		// until the channel SDK's pay params carry that same cpOrderId, so it checks this payment
		// and not an older one.
		JSONObject sign = Wait.exchange(before, "/cjdgUCServer/getPaySign", e -> true).reply;
		SDKParams pay = Wait.until(() -> {
			SDKParams params = UCGameSdk.defaultSdk().getPayParams();
			return params != null && sign.optString("cpOrderId").equals(params.get("cpOrderId")) ? params : null;
		});
		assertEquals(sign.getString("sign"), pay.get("sign"));
		assertEquals("user-9", pay.get("accountId"));
		// The amount travels as text, so 6 becomes "6".
		assertEquals("6", pay.get("amount"));
		// No pay event may come before the channel reports; the 300 ms poll only shows silence.
		assertNull("billing answers unpaid", heard.events.poll(300, TimeUnit.MILLISECONDS));

		// reportOrder makes the channel report the order, and that report is what produces pay 0.
		UCGameSdk.defaultSdk().reportOrder();
		assertEquals("pay 0", heard.next());
	}

	@Test
	public void payWithoutAnAccountGetsNoSignOpensNoPayPageAndReportsAnError() throws Exception {
		init();
		// The pay params from before the call, used to show that no new pay page was opened.
		SDKParams last = UCGameSdk.defaultSdk().getPayParams();
		int before = StubServers.exchanges.size();
		CommonPayInfo payInfo = new CommonPayInfo();
		// Only an amount is set and no uid. The sign exchange then has a null reply, the game
		// hears PAY_ERROR and the channel's pay params stay the same object.
		payInfo.setAmount(6);

		manager.CommonPay(activity, payInfo);

		assertNull(Wait.exchange(before, "/cjdgUCServer/getPaySign", e -> true).reply);
		assertEquals("pay " + CommonConstants.PayStatus.PAY_ERROR, heard.next());
		assertSame(last, UCGameSdk.defaultSdk().getPayParams());
	}

	@Test
	public void roleReportsReachTheServerWithTheirTypeAndAnAcceptedSign() throws Exception {
		init();
		int before = StubServers.exchanges.size();

		manager.CreatNewRole("s1", "一区", "r1", "新角色", "1", "0", "100", "2026-12-01 10:00:00");
		manager.LoginRole("s1", "一区", "r1", "新角色", "2", "0", "100", "2026-12-01 10:05:00");
		manager.RoleLvUp("s1", "一区", "r1", "新角色", "3", "1", "90", "2026-12-01 10:10:00", "g1", "公会");

		// The loop pairs type 0 with level 1 from CreatNewRole, type 1 with level 2 from LoginRole
		// and type 2 with level 3 from RoleLvUp. Each report must appear as a requestId 101
		// exchange whose game_data type matches.
		for (int type = 0; type < 3; type++) {
			final String kind = String.valueOf(type);
			StubServers.Exchange report = Wait.exchange(before, SDK,
					e -> e.requestId == 101 && kind.equals(e.request.optJSONObject("game_data").optString("type")));
			JSONObject data = report.request.getJSONObject("game_data");
			assertEquals("r1", data.getString("roleSn"));
			assertEquals(String.valueOf(type + 1), data.getString("roleLevel"));
			// An r.a of 0 means the server accepted the report.
			assertEquals(0, report.reply.getJSONObject("r").getInt("a"));
		}
	}

	@Test
	public void aRoleReportKeepsQuotesAndBackslashesInNames() throws Exception {
		init();
		int before = StubServers.exchanges.size();

		// A name holding a double quote and a backslash must reach the server unchanged, so the
		// report's JSON has to carry both escaped rather than broken.
		manager.LoginRole("s1", "一区", "r2", "小\"七\\", "2", "0", "100", "2026-12-01 10:05:00");

		StubServers.Exchange report = Wait.exchange(before, SDK, e -> e.requestId == 101);
		assertEquals("小\"七\\", report.request.getJSONObject("game_data").getString("roleName"));
		assertEquals(0, report.reply.getJSONObject("r").getInt("a"));
	}

	@Test
	public void bindPhoneOpensTheChannelsBindPhonePage() throws Exception {
		init();
		manager.ShowBindPhone(activity);
		// ShowBindPhone hands the channel execute params with action showPage and business
		// bindPhone.
		SDKParams page = UCGameSdk.defaultSdk().getExecuteParams();
		assertEquals("showPage", page.get("action"));
		assertEquals("bindPhone", page.get("business"));
	}

	@Test
	public void diffLoginAsksWhichAccountAndEachButtonSaysTheChoice() throws Exception {
		init();
		// Each pair is a dialog button id and the toast that button must show. The loop opens a
		// new dialog for every choice.
		String[][] choices = {{"" + AlertDialog.BUTTON_POSITIVE, "选择使用本地账号"}, {"" + AlertDialog.BUTTON_NEUTRAL, "选择使用拉起账号"}};
		for (String[] choice : choices) {
			manager.showDiffLogin();
			AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
			assertEquals("异账号提示", shadowOf(dialog).getTitle().toString());
			dialog.getButton(Integer.parseInt(choice[0])).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(choice[1], ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void waitingDialogShowsAndCloses() {
		// startWaiting must show a ProgressDialog, and stopWaiting must hide that same dialog.
		manager.startWaiting(activity);
		Dialog waiting = ShadowDialog.getLatestDialog();
		assertTrue(waiting instanceof ProgressDialog);
		assertTrue(waiting.isShowing());

		manager.stopWaiting(activity);
		assertFalse(waiting.isShowing());
	}

	@Test
	public void sendResultBroadcastsOnceTheLocalBroadcastManagerIsSet() {
		final LinkedBlockingQueue<String> results = new LinkedBlockingQueue<String>();
		LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(activity);
		lbm.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				results.add(intent.getStringExtra("Result"));
			}
		}, new IntentFilter(CommonSdkManager.LOCAL_ACTION));

		// With lbm null the result is dropped, and only the result sent after lbm is set gets
		// delivered. lbm is cleared again afterwards so other tests start without it.
		manager.lbm = null;
		manager.sendResult("unsent");
		manager.lbm = lbm;
		manager.sendResult("paid");
		// LocalBroadcastManager delivers through the main looper, so the looper is idled before
		// the results are read.
		shadowOf(Looper.getMainLooper()).idle();
		manager.lbm = null;

		assertEquals("paid", results.poll());
		assertNull(results.poll());
	}
}
