/*
 * Robolectric tests that call the SDK bridge's static methods and check two things: what reaches
 * the game through the UnityPlayer stub's sent queue, and what reached the local stub servers
 * through StubServers.exchanges. Before each test the stub servers are started, the sent queue is
 * emptied and a fresh UnityActivity is built with setup. Most tests call init first and wait for
 * OnInit "0" before going on. Server-side checks take the exchange count before a call and then
 * wait for a later matching exchange, because that static list keeps the exchanges of earlier
 * tests.
 */
package net.mellalor.lmdgqmzz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.param.SDKParams;

import com.ixletro.sdkcommon.extend.uc.CommonSdkManager;
import com.ixletro.sdkcommon.util.CommonRequest;
import com.ixletro.sdkcommon.util.GameInfo;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import stubserver.StubServers;
import stubserver.Wait;

@RunWith(RobolectricTestRunner.class)
public class SDKTest {

	private static final String SDK_SERVER = "/game-sdk/sdkInterface";
	private static final String GAME = "GameManager";
	/**
	 * Built anew for each test; the destroy test drives its lifecycle further.
	 */
	private ActivityController<UnityActivity> game;

	@Before
	public void startTheGame() throws Exception {
		// start returns at once after the first call, so the servers and their exchange list live
		// on across tests.
		StubServers.start();
		// Drops messages left by earlier tests so that assertHeard reads only this test's
		// messages.
		UnityPlayer.sent.clear();
		game = Robolectric.buildActivity(UnityActivity.class).setup();
	}

	private static void assertHeard(String method, String message) {
		// poll consumes messages in order, so each call must match the next message sent, not just
		// any message, within Wait's 10 s.
		assertArrayEquals(new String[] {GAME, method, message}, Wait.until(UnityPlayer.sent::poll));
	}

	private static void init() {
		SDK.Init(GAME, "OnInit,OnLogin,OnLogout,OnRelogin,OnPay,OnExit");
		assertHeard("OnInit", "0");
	}

	private static String openIdAfter(int before) throws Exception {
		// Request 100 is the login check; the stub server works out openId from the check token as
		// "uc" plus the first 16 hex digits of its MD5.
		JSONObject reply = Wait.exchange(before, SDK_SERVER, e -> e.requestId == 100).reply;
		return reply.getJSONObject("r").getJSONObject("b").getString("openId");
	}

	@Test
	public void initTellsTheGameZero() {
		init();
	}

	@Test
	public void aFailedInitShowsItsToastOnTheUiThread() throws Exception {
		CommonRequest request = CommonRequest.getInstance(game.get());
		String gameId = request.mDeviceProperties.douId;
		// A null douId makes init fail; finally restores it so later tests see the old value.
		request.mDeviceProperties.douId = null;
		try {
			SDK.Init(GAME, "OnInit,OnLogin,OnLogout,OnRelogin,OnPay,OnExit");
			// Waits for the failure to be logged before looking for the toast.
			Wait.log("SDK", 0, " setOnInitFinish -1");
			Wait.until(() -> {
				// Idling the main looper on each poll runs the posted toast; until then the latest
				// toast text is null and Wait keeps polling.
				shadowOf(Looper.getMainLooper()).idle();
				return ShadowToast.getTextOfLatestToast();
			});
			assertEquals("初始化失败", ShadowToast.getTextOfLatestToast());
			// A failed init sends nothing to the game.
			assertNull(UnityPlayer.sent.poll());
		} finally {
			request.mDeviceProperties.douId = gameId;
		}
	}

	@Test
	public void loginAndReloginTellTheGameTheOpenId() throws Exception {
		init();
		int before = StubServers.exchanges.size();
		SDK.Login();
		String openId = openIdAfter(before);
		// The message is the code followed by the openId twice, comma-separated.
		assertHeard("OnLogin", "0," + openId + "," + openId);

		before = StubServers.exchanges.size();
		SDK.ReLogin();
		openId = openIdAfter(before);
		assertHeard("OnLogin", "0," + openId + "," + openId);
	}

	@Test
	public void logoutTellsTheGameZero() {
		init();
		SDK.Logout();
		assertHeard("OnLogout", "0");
	}

	@Test
	public void theConfirmedExitViewTellsTheGameZero() {
		init();
		assertTrue(SDK.ShowExitView());
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertHeard("OnExit", "0");
	}

	@Test
	public void payGoesToTheChannelWithItsArgumentsAndTheOrderTellsTheGameZero() throws Exception {
		init();
		int before = StubServers.exchanges.size();

		assertTrue(SDK.Pay("http://gameserver.example:9090/notify", 30, "gold_300", "user-5", "order-77"));

		// The sign server echoes the form fields, so the test can read what Pay sent.
		StubServers.Exchange sign = Wait.exchange(before, "/cjdgUCServer/getPaySign", e -> true);
		assertEquals("http://gameserver.example:9090/notify", sign.request.getString("notifyUrl"));
		assertEquals("30", sign.request.getString("amount"));
		assertEquals("user-5", sign.request.getString("accountId"));
		assertEquals("order-77", sign.request.getString("callbackInfo"));
		// Waits until the UC stub's pay holds the cpOrderId made by this sign reply, which ties
		// the pay call to this sign.
		Wait.until(() -> {
			SDKParams pay = UCGameSdk.defaultSdk().getPayParams();
			return pay != null && sign.reply.optString("cpOrderId").equals(pay.get("cpOrderId")) ? pay : null;
		});
		// The billing stub reports no order until reportOrder, so nothing may reach the game
		// within 300 ms.
		assertNull("billing answers unpaid", UnityPlayer.sent.poll(300, TimeUnit.MILLISECONDS));

		// Dispatches event 7 with an OrderInfo built from the kept pay params.
		UCGameSdk.defaultSdk().reportOrder();
		assertHeard("OnPay", "0");
	}

	@Test
	public void roleCallsSendGameDataOfTheirTypes() throws Exception {
		init();
		int before = StubServers.exchanges.size();

		SDK.CreatNewRole("s2", "二区", "r2", "勇者", "1", "0", "10", "a1", "联盟", "2026-12-02 08:00:00");
		SDK.RoleLvUp("s2", "二区", "r2", "勇者", "9", "2", "50", "a1", "联盟", "2026-12-02 09:00:00");
		SDK.SendExtendData("s2", "二区", "r2", "勇者", "9", "2", "50", "a1", "联盟", "2026-12-02 10:00:00");

		// Each row gives the game_data type, roleLevel, mtime and guildName. For example, the
		// level-up call is expected as type "2", level "9", its own time and guild "联盟", while
		// extend data has an empty mtime and guild.
		String[][] expected = {{"0", "1", "2026-12-02 08:00:00", ""}, {"2", "9", "2026-12-02 09:00:00", "联盟"},
				{"1", "9", "", ""}};
		for (final String[] kind : expected) {
			StubServers.Exchange report = Wait.exchange(before, SDK_SERVER,
					e -> e.requestId == 101 && kind[0].equals(e.request.optJSONObject("game_data").optString("type")));
			JSONObject data = report.request.getJSONObject("game_data");
			assertEquals("s2", data.getString("serverId"));
			assertEquals("r2", data.getString("roleSn"));
			assertEquals("勇者", data.getString("roleName"));
			assertEquals(kind[1], data.getString("roleLevel"));
			assertEquals(kind[2], data.getString("mtime"));
			assertEquals(kind[3], data.getString("guildName"));
			// A code of 0 means the stub server's recomputed game_data sign equals the one sent.
			assertEquals(0, report.reply.getJSONObject("r").getInt("a"));
		}
	}

	@Test
	public void bindPhoneViewOpensTheChannelsBindPhonePage() {
		init();
		SDKParams last = UCGameSdk.defaultSdk().getExecuteParams();
		SDK.ShowBindPhoneView();
		SDKParams page = UCGameSdk.defaultSdk().getExecuteParams();
		// The execute stub only keeps its params, so a new object proves ShowBindPhoneView called
		// execute.
		assertNotSame(last, page);
		assertEquals("showPage", page.get("action"));
		assertEquals("bindPhone", page.get("business"));
	}

	@Test
	public void decryptUndoesEncryptAndTheChannelIsThree() {
		String text = "role=7&名字=勇者";
		String encrypted = new SDK().Encrypt(text, 37);
		assertTrue(!text.equals(encrypted));
		assertEquals(text, new SDK().Decrypt(encrypted, 37));
		assertEquals(3, SDK.ChannelID());
	}

	@Test
	public void createReadsTheGameAndChannelIdsIntoGameInfo() {
		// Zeroed first, so the asserts prove that this new activity's create set both ids.
		GameInfo.getInstance().gameId = 0;
		GameInfo.getInstance().channelId = 0;
		Robolectric.buildActivity(UnityActivity.class).setup();
		assertEquals(1001, GameInfo.getInstance().gameId);
		assertEquals(3, GameInfo.getInstance().channelId);
	}

	@Test
	public void aStartBroughtToFrontMarksARepeat() {
		// Cleared before and after, since the flag outlives the test.
		CommonSdkManager.getInstance().mRepeatCreate = false;
		Intent again = new Intent(RuntimeEnvironment.getApplication(), UnityActivity.class)
				.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		Robolectric.buildActivity(UnityActivity.class, again).setup();
		try {
			assertTrue(CommonSdkManager.getInstance().mRepeatCreate);
		} finally {
			CommonSdkManager.getInstance().mRepeatCreate = false;
		}
	}

	@Test
	public void destroyUnregistersTheChannelReceiver() throws Exception {
		init();
		game.pause().stop().destroy();
		int before = StubServers.exchanges.size();

		// The UC stub still counts as inited from init; if a receiver were still registered, this
		// login would reach it.
		UCGameSdk.defaultSdk().login(game.get(), null);

		// A fixed sleep, because the absence of an exchange or message can't be waited for.
		Thread.sleep(500);
		assertEquals(before, StubServers.exchanges.size());
		assertNull(UnityPlayer.sent.poll());
	}

	@Test
	public void memoryWarningsTellTheGameManager() {
		game.get().onLowMemory();
		// onLowMemory reports 100, while onTrimMemory passes its level on.
		assertHeard("OnMemoryWarning", "100");
		game.get().onTrimMemory(15);
		assertHeard("OnMemoryWarning", "15");
	}

	@Test
	public void pullupInfoIsTheIntentDataElseItsDataExtra() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnityActivity.class).putExtra("data", "from=box");
		// The activity is only built, not set up. Without a data URI the "data" extra is returned;
		// once the URI is set, its string is returned instead.
		assertEquals("from=box", Robolectric.buildActivity(UnityActivity.class, intent).get().getPullupInfo());
		intent.setData(Uri.parse("game://pullup?role=7"));
		assertEquals("game://pullup?role=7", Robolectric.buildActivity(UnityActivity.class, intent).get().getPullupInfo());
	}
}
