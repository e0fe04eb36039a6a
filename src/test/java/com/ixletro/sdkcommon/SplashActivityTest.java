/*
 * Robolectric tests of how SplashActivity behaves on launch. It records pull-up data in
 * CommonSdkManager, starts the game activity three seconds later and finishes, and lets only one
 * splash run at a time. The tests move the main looper's clock by hand, so the delays pass without
 * real waiting.
 */
package com.ixletro.sdkcommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.ixletro.sdkcommon.extend.uc.CommonSdkManager;

import net.mellalor.lmdgqmzz.UnityActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	@Before
	public void noSplashYet() {
		// mActivity is static, so it is cleared before each test. Otherwise a splash left from an
		// earlier test would make the next launch count as a second splash.
		SplashActivity.mActivity = null;
	}

	private SplashActivity launch(Intent intent) {
		// setup runs create, start and resume, so the activity's launch work has already run when
		// get returns.
		return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
	}

	private Intent launcher() {
		return new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
	}

	@Test
	public void opensTheMetaDataActivityAfterThreeSecondsKeepingTheDataExtra() {
		SplashActivity splash = launch(launcher().putExtra("data", "pullup=1"));
		assertEquals("pullup=1", CommonSdkManager.pullupInfo);

		// At 2900 ms nothing has started yet. The remaining 100 ms crosses the three-second mark,
		// which shows the delay is 3000 ms and not shorter.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

		Intent started = shadowOf(splash).getNextStartedActivity();
		assertEquals(UnityActivity.class.getName(), started.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void aLaunchAfterTheSplashHasClosedShowsItAgain() {
		launch(launcher());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

		SplashActivity again = launch(launcher());
		assertFalse(again.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(UnityActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theIntentDataWinsOverTheDataExtra() {
		// Both sources are set here; the URI given through setData is the one that ends up in
		// pullupInfo.
		launch(launcher().setData(Uri.parse("game://pullup?role=7")).putExtra("data", "pullup=1"));
		assertEquals("game://pullup?role=7", CommonSdkManager.pullupInfo);
	}

	@Test
	public void aSecondSplashFinishesAtOnce() {
		SplashActivity first = launch(launcher());
		SplashActivity second = launch(launcher());

		// The second launch finishes at once and starts nothing, while the first still opens the
		// game after its delay.
		assertTrue(second.isFinishing());
		assertFalse(first.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(UnityActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
		assertNull(shadowOf(second).getNextStartedActivity());
	}
}
