/*
 * Robolectric tests that click SDKDemoActivity's views by numeric id and check what follows,
 * either in the "SDK" and "sdkall" logs or in exchanges recorded by StubServers. Setup waits until
 * init has logged its result, so every click happens after init.
 */
package com.zenravex.sdkall.simple.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import stubserver.StubServers;
import stubserver.Wait;

@RunWith(RobolectricTestRunner.class)
public class SDKDemoActivityTest {

	private static final String SDK = "/game-sdk/sdkInterface";
	private SDKDemoActivity activity;

	@Before
	public void open() throws Exception {
		StubServers.start();
		activity = Robolectric.buildActivity(SDKDemoActivity.class).setup().get();
		// Waiting for this log line keeps tests from clicking before init has finished.
		Wait.log("SDK", 0, " setOnInitFinish ");
	}

	@Test
	public void initsOnCreateForItsListener() {
		// The line must begin with CommonLoginCallback's class name and end with status 0, which
		// shows that init reported success to that listener.
		String init = Wait.log("SDK", 0, " setOnInitFinish ");
		assertTrue(init, init.startsWith(CommonLoginCallback.class.getName()));
		assertTrue(init, init.endsWith(" setOnInitFinish 0"));
	}

	@Test
	public void button1LogsIn() throws Exception {
		int logs = ShadowLog.getLogsForTag("sdkall").size();
		int before = StubServers.exchanges.size();
		activity.findViewById(1).performClick();
		// The openId comes from the reply to the exchange with requestId 100, so the logged user
		// id must match what the server returned.
		JSONObject reply = Wait.exchange(before, SDK, e -> e.requestId == 100).reply;
		String openId = reply.getJSONObject("r").getJSONObject("b").getString("openId");
		Wait.log("sdkall", logs, "游戏获得userid   " + openId + "   statusCode:0");
	}

	@Test
	public void button6AndBackOpenTheChannelsExitPage() {
		// The click must show an AlertDialog; it is dismissed so the back press must open a
		// second, different dialog.
		activity.findViewById(6).performClick();
		Dialog byButton = ShadowDialog.getLatestDialog();
		assertTrue(byButton instanceof AlertDialog && byButton.isShowing());
		byButton.dismiss();

		activity.onBackPressed();
		Dialog byBack = ShadowDialog.getLatestDialog();
		assertNotSame(byButton, byBack);
		assertTrue(byBack instanceof AlertDialog && byBack.isShowing());
	}

	@Test
	public void button7LogsOut() {
		int logs = ShadowLog.getLogsForTag("SDK").size();
		activity.findViewById(7).performClick();
		Wait.log("SDK", logs, " setOnLogoutFinish 0");
	}

	@Test
	public void button15SendsALevelUpReport() throws Exception {
		int before = StubServers.exchanges.size();
		activity.findViewById(15).performClick();
		// The exchange with requestId 101 must carry game_data with type 2 and roleSn "110", and
		// its reply must report 0 under r.a.
		StubServers.Exchange report = Wait.exchange(before, SDK, e -> e.requestId == 101);
		JSONObject data = report.request.getJSONObject("game_data");
		assertEquals(2, data.getInt("type"));
		assertEquals("110", data.getString("roleSn"));
		assertEquals(0, report.reply.getJSONObject("r").getInt("a"));
	}

	@Test
	public void radios9And10SetThePayType() {
		// Clicking radio 10 sets pay type 1 and radio 9 sets it back to 0, so the last click
		// decides the type.
		activity.findViewById(10).performClick();
		assertEquals(1, activity.payInfo.getPayType());
		activity.findViewById(9).performClick();
		assertEquals(0, activity.payInfo.getPayType());
	}
}
