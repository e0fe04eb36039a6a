/*
 * Robolectric tests for MyTestActivity. Setup starts StubServers, registers the manifest icon with
 * the package manager, builds the activity and waits for init to log its result. The tests then
 * check the views shown and click each button, confirming the effect through the "SDK" log,
 * exchanges recorded by StubServers, and the LoginInfo singleton.
 */
package net.mellalor.lmdgqmzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixletro.sdkcommon.util.LoginInfo;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import stubserver.StubServers;
import stubserver.Wait;

@RunWith(RobolectricTestRunner.class)
public class MyTestActivityTest {

	private static final String SDK = "/game-sdk/sdkInterface";
	private MyTestActivity activity;

	@Before
	public void open() throws Exception {
		StubServers.start();
		Application app = RuntimeEnvironment.getApplication();
		// Android's part: the package manager serves the manifest's icon
		ApplicationInfo info = app.getApplicationInfo();
		// The activity shows the application icon. Registering it here lets the package manager
		// return the same drawable that the test compares against app_icon.
		shadowOf(app.getPackageManager()).setApplicationIcon(app.getPackageName(),
				app.getPackageManager().getDrawable(app.getPackageName(), info.icon, info));
		activity = Robolectric.buildActivity(MyTestActivity.class).setup().get();
		// Searching from index 0 is enough here because each test runs in a fresh Robolectric
		// environment.
		Wait.log("SDK", 0, " setOnInitFinish ");
	}

	@Test
	public void showsThePackageNameAndTheAppIcon() {
		assertEquals(activity.getPackageName(), ((TextView) activity.findViewById(R.id.tv1)).getText().toString());
		Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iconnew)).getDrawable()).getBitmap();
		// sameAs compares size, configuration and pixels, so the icon shown must match the decoded
		// app_icon resource exactly.
		assertTrue(shown.sameAs(BitmapFactory.decodeResource(activity.getResources(), R.drawable.app_icon)));
	}

	@Test
	public void pay1LogsIn() throws Exception {
		int before = StubServers.exchanges.size();
		activity.findViewById(R.id.pay1).performClick();
		// The openId from the reply to the requestId 100 exchange must appear in the onLogin log
		// line and be stored as LoginInfo's user id.
		JSONObject reply = Wait.exchange(before, SDK, e -> e.requestId == 100).reply;
		String openId = reply.getJSONObject("r").getJSONObject("b").getString("openId");
		Wait.log("SDK", 0, "onLogin  " + openId);
		assertEquals(openId, LoginInfo.getInstance().getUserId());
	}

	@Test
	public void pay2LogsOut() {
		int before = ShadowLog.getLogsForTag("SDK").size();
		activity.findViewById(R.id.pay2).performClick();
		Wait.log("SDK", before, " setOnLogoutFinish 0");
	}

	@Test
	public void consumeSendsANewRole() throws Exception {
		int before = StubServers.exchanges.size();
		activity.findViewById(R.id.consume).performClick();
		StubServers.Exchange report = Wait.exchange(before, SDK, e -> e.requestId == 101);
		JSONObject data = report.request.getJSONObject("game_data");
		// Clicking consume must send game_data with type 0 and the server name shown, and the
		// server's reply must report 0 under r.a.
		assertEquals(0, data.getInt("type"));
		assertEquals("哈哈哈", data.getString("serverName"));
		assertEquals(0, report.reply.getJSONObject("r").getInt("a"));
	}
}
