/*
 * Runs the app's start-up path under Robolectric as one script and prints each step instead of
 * asserting. It serves the launcher icon, opens the launch activity with extra data, lets its
 * splash run for three seconds, and opens the activity it starts. It then calls SDK.Init and
 * SDK.Login the way a Unity script would, and prints each UnitySendMessage these produce. Finally
 * it opens MyTestActivity and SDKDemoActivity. open() waits for these two to log a new init
 * result, and screen() saves every opened activity's decor view as a PNG.
 */
package net.mellalor.lmdgqmzz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.unity3d.player.UnityPlayer;
import com.zenravex.sdkall.simple.activity.SDKDemoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServers;
import stubserver.Wait;

/**
 * The start: `mvn -q test -Dtest=AppStart`. It does Android's part of starting the app under
 * Robolectric, with the stand-in servers up, and writes each screen to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		StubServers.start();
		Application app = RuntimeEnvironment.getApplication();
		System.out.println("application: " + app.getClass().getName());
		// Android's launcher part: the package manager serves the manifest's icon
		ApplicationInfo info = app.getApplicationInfo();
		// The drawable is loaded from the manifest's icon resource and registered with the shadow
		// package manager, so that code asking for the application icon gets one back.
		shadowOf(app.getPackageManager()).setApplicationIcon(app.getPackageName(),
				app.getPackageManager().getDrawable(app.getPackageName(), info.icon, info));

		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		launch.putExtra("data", "from=start");
		Activity splash = open(launch);
		// Three seconds of main-looper time lets the splash finish and start its next activity,
		// which is then opened from the recorded intent.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		open(shadowOf(splash).getNextStartedActivity());

		// Unity's part, as a game script does it
		SDK.Init("GameManager", "OnInit,OnLogin,OnLogout,OnRelogin,OnPay,OnExit");
		// Each Unity call is followed by waiting for one queued UnitySendMessage; printing it
		// consumes it from the queue.
		printUnityMessage();
		SDK.Login();
		printUnityMessage();

		open(new Intent(app, MyTestActivity.class));
		open(new Intent(app, SDKDemoActivity.class));
	}

	private Activity open(Intent intent) throws Exception {
		int inits = initsReported().size();
		// The activity class is resolved from the intent's component name, so any intent naming an
		// Activity subclass can be opened this way.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		System.out.println("opened " + type.getSimpleName());
		// Only these two activities are waited on, until a setOnInitFinish line appears beyond the
		// count taken before building. The newest code is printed.
		if (activity instanceof MyTestActivity || activity instanceof SDKDemoActivity) {
			Wait.until(() -> initsReported().size() > inits ? "" : null);
			List<String> reported = initsReported();
			System.out.println("  init reached onInit(" + reported.get(reported.size() - 1) + ")");
		}
		screen(activity);
		return activity;
	}

	/** The codes that BaseSDKManager.setOnInitFinish has logged so far. */
	private static List<String> initsReported() {
		List<String> codes = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SDK")) {
			if (item.msg.contains(" setOnInitFinish ")) {
				// The code is the text after the last space; a message ending in " setOnInitFinish
				// 0" yields "0".
				codes.add(item.msg.substring(item.msg.lastIndexOf(' ') + 1));
			}
		}
		return codes;
	}

	private static void printUnityMessage() {
		// UnityPlayer.sent is polled until it yields a message, and its parts are printed
		// comma-separated.
		String[] message = Wait.until(UnityPlayer.sent::poll);
		System.out.println("  UnitySendMessage(" + String.join(", ", message) + ")");
	}

	private static void screen(Activity activity) throws Exception {
		// Idling first runs any posted layout and drawing work, so the decor view has a size.
		// createBitmap throws if the width or height is still 0.
		shadowOf(Looper.getMainLooper()).idle();
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File file = new File("target/screens/" + activity.getClass().getSimpleName() + ".png");
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("  screen " + file);
	}
}
