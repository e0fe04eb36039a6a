/*
 * Robolectric tests that drive IXXwanSdkAllManager from a UnityActivity and check its results. The
 * Heard listener records every OnSDKListener callback as a string, so tests can compare the order
 * of events. Before each test, StubServers is started and the static sdkRequest and instance
 * fields are cleared, so each test builds a new manager; most tests then go through init(), which
 * requires the first event to be "init 0". Asynchronous work is awaited with Wait, which polls log
 * tags or recorded server exchanges from a remembered index, so that output from earlier steps
 * cannot match. Dialogs, toasts and started activities are read back through Robolectric shadows.
 */
package com.zenravex.sdkall.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.miwan.google.zxing.activity.ScanQrcodeActivity;
import com.zenravex.sdkall.frame.dialog.SplashDialog;
import com.zenravex.sdkall.frame.eneity.ShareParam;
import com.zenravex.sdkall.frame.eneity.sdkall.GameRoleInfo;
import com.zenravex.sdkall.frame.eneity.sdkall.SDKInitInfo;
import com.zenravex.sdkall.frame.eneity.sdkall.SDKPaymentInfo;
import com.zenravex.sdkall.frame.listener.OnSDKListener;
import com.zenravex.sdkall.frame.util.AppContext;
import com.zenravex.sdkall.frame.util.Downloader;

import net.mellalor.lmdgqmzz.UnityActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.StubServers;
import stubserver.Wait;

@RunWith(RobolectricTestRunner.class)
public class IXXwanSdkAllManagerTest {

	/** What the game hears through OnSDKListener, in order. */
	static class Heard implements OnSDKListener {
		/**
		 * A copy-on-write list lets callbacks add events from another thread while the test thread
		 * reads or iterates the list, without a ConcurrentModificationException.
		 */
		final List<String> events = new CopyOnWriteArrayList<String>();

		/**
		 * Each event is its name followed by its status, so a recorded list prints as, for
		 * example, "[init 0, logout -1]"; tests compare against these strings.
		 */
		public void onInit(int status) {
			events.add("init " + status);
		}

		public void onLogin(Object result, int status) {
			events.add("login " + result + " " + status);
		}

		public void onLogout(int status) {
			events.add("logout " + status);
		}

		public void onPay(int status) {
			events.add("pay " + status);
		}

		public void onExit(int status) {
			events.add("exit " + status);
		}
	}

	private final Heard heard = new Heard();
	private Activity game;

	@Before
	public void startTheGame() throws Exception {
		StubServers.start();
		// each test starts the SDK anew, as a new process does
		IXXwanSdkAllManager.sdkRequest = null;
		IXXwanSdkAllManager.instance = null;
		// setup() takes the activity through create, start and resume, so every test begins with a
		// resumed game activity to pass as the context.
		game = Robolectric.buildActivity(UnityActivity.class).setup().get();
	}

	private SDKInitInfo info(Context context) {
		SDKInitInfo info = new SDKInitInfo();
		info.setmCtx(context);
		return info;
	}

	/**
	 * Any test whose init reports a code other than 0 fails here, before its own assertions run.
	 */
	private IXXwanSdkAllManager init() {
		IXXwanSdkAllManager.sdkInit(info(game), heard);
		assertEquals("init 0", heard.events.get(0));
		return IXXwanSdkAllManager.getInstance();
	}

	/**
	 * The cast holds only once init has stored a request; it gives tests access to the request's
	 * context field and its inner MessageSender class.
	 */
	private BaseMainRequest request() {
		return (BaseMainRequest) IXXwanSdkAllManager.sdkRequest;
	}

	/**
	 * Throws ClassCastException if the latest dialog is not an AlertDialog, for example while the
	 * SplashDialog shown by init is still the latest dialog.
	 */
	private static AlertDialog latestAlert() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void initBuildsTheManagerWhoseRequestReportsZero() {
		init();
		// Checks, by fully qualified name, which concrete manager and request classes init
		// chooses.
		assertEquals("com.zenravex.sdkall.ZenraVexManager", IXXwanSdkAllManager.getInstance().getClass().getName());
		assertEquals("com.zenravex.sdkall.request.DefaultSdkRequest", request().getClass().getName());
	}

	@Test
	public void initWithoutAContextReportsMinus13AndWithoutInfoOrListenerOnlyLogs() {
		IXXwanSdkAllManager.sdkInit(info(null), heard);
		IXXwanSdkAllManager.sdkInit(null, heard);
		IXXwanSdkAllManager.sdkInit(info(game), null);
		assertEquals("[init -13]", heard.events.toString());
		assertNull(IXXwanSdkAllManager.sdkRequest);
	}

	@Test
	public void theSplashPictureShowsForItsSplashtimeDuringInitThenCloses() {
		init();
		Dialog splash = ShadowDialog.getLatestDialog();
		assertTrue(splash instanceof SplashDialog);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
		assertTrue(splash.isShowing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertFalse(splash.isShowing());
	}

	@Test
	public void loginBeforeTheChannelInitEndsFails() {
		// With no active network, init reports -110. A login after that returns -21 with a failure
		// message through onLogin instead of reaching the channel.
		shadowOf((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		IXXwanSdkAllManager.sdkInit(info(game), heard);
		assertEquals("[init -110]", heard.events.toString());

		IXXwanSdkAllManager.getInstance().sdkLogin();
		assertEquals("login 登录失败 -21", heard.events.get(1));
	}

	@Test
	public void loginAfterInitGoesToTheChannelsLogin() {
		IXXwanSdkAllManager manager = init();
		// The channel's login is seen only in the "playbox" log, read from the index counted here;
		// the listener must hear nothing beyond the init.
		int logs = ShadowLog.getLogsForTag("playbox").size();
		manager.sdkLogin();
		Wait.log("playbox", logs, "sdkLogin() targetsdkLogin()");
		assertEquals("[init 0]", heard.events.toString());
	}

	@Test
	public void logoutWhileNotLoggedInReportsMinusOne() {
		init().sdkLogout();
		assertEquals("logout -1", heard.events.get(1));
	}

	@Test
	public void exitAsksWhereNoClosesAndYesReportsZero() {
		IXXwanSdkAllManager manager = init();
		manager.sdkExit();
		AlertDialog ask = latestAlert();
		assertEquals("温馨提示", shadowOf(ask).getTitle().toString());
		ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ask.isShowing());
		assertFalse(heard.events.contains("exit 0"));

		manager.sdkExit();
		latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(heard.events.contains("exit 0"));
	}

	@Test
	public void switchUserLogsOutAndSaysTheGameRestarts() {
		init().sdkSwitchUser();
		assertEquals("logout 0", heard.events.get(1));
		assertEquals("注销成功,正在重新启动游戏", ShadowToast.getTextOfLatestToast());
		// the restart that follows in 1.5 s (an alarm, then System.exit) is left unrun
	}

	/**
	 * The role name is built from the id, so each upload can be matched back to the role that
	 * caused it.
	 */
	private static GameRoleInfo role(int type, String id) {
		GameRoleInfo role = new GameRoleInfo();
		role.setInfoType(type);
		role.setRoleId(id);
		role.setRoleName("勇者" + id);
		role.setRoleLevel("12");
		role.setServerId("s3");
		role.setServerName("三区");
		return role;
	}

	@Test
	public void rolesOfType1Or3AreUploadedAndOthersOnlyKept() throws Exception {
		IXXwanSdkAllManager manager = init();
		int before = StubServers.exchanges.size();

		manager.sdkRoleInfo(role(2, "r-kept"));
		manager.sdkRoleInfo(role(1, "r-login"));
		manager.sdkRoleInfo(role(3, "r-up"));

		for (String id : new String[] {"r-login", "r-up"}) {
			StubServers.Exchange upload = Wait.exchange(before, "/game-sdk/sdkInterface",
					e -> e.requestId == 5 && id.equals(e.request.optJSONObject("t").optString("a")));
			JSONObject role = upload.request.getJSONObject("t");
			assertEquals("勇者" + id, role.getString("b"));
			assertEquals("12", role.getString("c"));
			assertEquals("三区", role.getString("d"));
			assertEquals("s3", role.getString("e"));
			assertEquals(0, upload.reply.getJSONObject("r").getInt("a"));
		}
		for (StubServers.Exchange exchange : StubServers.exchanges.subList(before, StubServers.exchanges.size())) {
			assertNotEquals("r-kept", exchange.request.optJSONObject("t").optString("a"));
		}
	}

	@Test
	public void payMarksPayingSoTheNextResumeSkipsTheToolFloat() {
		IXXwanSdkAllManager manager = init();
		int logs = ShadowLog.getLogsForTag("sdkall").size();
		manager.sdkPay(new SDKPaymentInfo());
		Wait.log("sdkall", logs, "removeToolFloat");

		manager.onResume(game);
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("sdkall").subList(logs, ShadowLog.getLogsForTag("sdkall").size())) {
			assertFalse(item.msg.startsWith("showToolFloat"));
		}
		assertEquals("[init 0]", heard.events.toString());
	}

	@Test
	public void anUpdateThatCannotBeDownloadedGivesMinusOne() {
		init();
		// MessageSender is an inner class, so it is created from the request instance; download
		// returns -1 when the file at the URL cannot be fetched.
		Downloader downloader = new Downloader(request().new MessageSender());
		assertEquals(-1, downloader.download(game, "http://sdk.example:9090/missing.apk", "playbox/", "missing.apk"));
	}

	@Test
	public void userCenterDoesNothingForThisChannel() {
		// The latest dialog must still be the splash from init, and no activity or toast may
		// appear, which shows showUserCenter did nothing visible.
		IXXwanSdkAllManager manager = init();
		Dialog splash = ShadowDialog.getLatestDialog();
		manager.showUserCenter();
		assertSame(splash, ShadowDialog.getLatestDialog());
		assertNull(shadowOf(game).getNextStartedActivity());
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void destroyReleasesTheServerRequestsAndTheNextPauseOrStopDropsTheInstance() {
		IXXwanSdkAllManager manager = init();
		manager.sdkDestroy();
		assertNull(AppContext.getInstance().getContext());
		assertNull(IXXwanSdkAllManager.sdkRequest);

		manager.onPause(game);
		assertNull(IXXwanSdkAllManager.instance);
		IXXwanSdkAllManager.getInstance().onStop(game);
		assertNull(IXXwanSdkAllManager.instance);
	}

	private static ShareParam shareParam(String serverName) {
		ShareParam param = new ShareParam();
		param.setUid("u-8");
		param.setRoleId("r-8");
		param.setRoleName("勇者");
		param.setServerId("s8");
		param.setServerName(serverName);
		return param;
	}

	@Test
	public void shareGameCallsBackOnItsWorkerWithTheShareServersAnswer() throws Exception {
		IXXwanSdkAllManager manager = init();
		// A one-element array is used because the lambda can only capture effectively final
		// locals; Wait.until polls until the slot is non-null.
		final Object[][] answer = new Object[1][];

		// The callback also records its thread, so the test can show that it runs off the main
		// looper's thread. The returned URL must carry the uid, roleId and serverId from the
		// ShareParam as a query.
		manager.sdkShareGame(game, shareParam("八区"), (code, message, result) ->
				answer[0] = new Object[] {code, message, result, Thread.currentThread()});

		Wait.until(() -> answer[0]);
		assertEquals(0, answer[0][0]);
		assertEquals("获取分享信息成功", answer[0][1]);
		assertTrue(((JSONObject) answer[0][2]).getString("url").contains("uid=u-8&roleId=r-8&serverId=s8"));
		assertNotEquals(Looper.getMainLooper().getThread(), answer[0][3]);
		assertEquals(0, manager.sdkIsEnableShareGame());
	}

	@Test
	public void shareWindowNeedsEveryRequiredField() {
		// A ShareParam with a null server name is refused with -1; a complete one returns 0 and
		// shows an alert with the success message.
		IXXwanSdkAllManager manager = init();
		assertEquals(-1, manager.sdkOpenShareWindow(shareParam(null)));
		assertEquals(0, manager.sdkOpenShareWindow(shareParam("八区")));
		assertEquals("分享窗口调用成功", shadowOf(latestAlert()).getMessage().toString());
	}

	@Test
	public void gameAssistantDialogsNameTheHeads() {
		IXXwanSdkAllManager manager = init();
		manager.sdkShowGameAssistantUI();
		assertEquals("精灵接口调用成功", shadowOf(latestAlert()).getMessage().toString());

		// With two numbers, the alert names both head images built from them, here xx_head_3.png
		// and xx_head_7.png.
		manager.sdkShowGameAssistantUI(3, 7);
		String message = shadowOf(latestAlert()).getMessage().toString();
		assertTrue(message, message.contains("xx_head_3.png") && message.contains("xx_head_7.png"));
	}

	@Test
	public void doCommonLogsItsCall() throws Exception {
		// Both log lines are searched from index 0 under the "gamehub" tag; the JSON is logged in
		// its compact string form.
		init().sdkDoCommon(5, new JSONObject("{\"k\":\"v\"}"));
		Wait.log("gamehub", 0, "interfaceId:5");
		Wait.log("gamehub", 0, "jsonParamjObject:{\"k\":\"v\"}");
	}

	@Test
	public void scanQrcodeOpensTheScanner() {
		init().sdkScanQrcodeToLogin();
		Intent scan = shadowOf(game).getNextStartedActivity();
		assertEquals(ScanQrcodeActivity.class.getName(), scan.getComponent().getClassName());
	}

	@Test
	public void lifecycleCallsReachTheRequest() {
		// The request's context follows onResume, onPause and setcurrentmCtx. onStart, onStop,
		// onActivityResult and onNewIntent leave it on the last activity set.
		IXXwanSdkAllManager manager = init();
		Activity other = Robolectric.buildActivity(UnityActivity.class).setup().get();

		manager.onResume(other);
		assertSame(other, request().context);
		manager.onPause(game);
		assertSame(game, request().context);
		manager.setcurrentmCtx(other);
		assertSame(other, request().context);
		manager.onStart(other);
		manager.onStop(other);
		manager.onActivityResult(other, 1, Activity.RESULT_OK, new Intent());
		manager.onNewIntent(other, new Intent());
		assertSame(other, request().context);
	}
}
