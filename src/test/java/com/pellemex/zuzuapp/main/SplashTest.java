/*
 * Exercises the splash of a returning user with mounted storage. It downloads the welcome image
 * into external storage, shows the advert with a counting-down skip button and then starts
 * MainActivity. Skip enters at once, and tapping the advert opens its link in a web view and stops
 * the countdown until that screen returns. Without a network the app opens after a delay with no
 * advert. Time is driven by idling the main looper, so uptime passed stands for waiting.
 */
package com.pellemex.zuzuapp.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.pellemex.zuzuapp.AppTest;
import com.pellemex.zuzuapp.common.utils.AppStorage;
import com.pellemex.zuzuapp.common.utils.PreferenceStore;
import com.weiyao.zuzuapp.R;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** The splash of a returning user shows the welcome advert with a countdown, then enters the app. */
public class SplashTest extends AppTest {

	private PreferenceStore prefs;

	@Before
	public void returningUserOnAPhoneWithStorage() throws Exception {
		// External storage must read as mounted for the image to be cached there.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// AppStorage keeps the folders it found when first loaded; this test's storage root is new
		for (String dir : new String[] { "tempDir", "logDir" }) {
			// The fields are private statics, so reflection points both at this run's external
			// storage directory.
			Field f = AppStorage.class.getDeclaredField(dir);
			f.setAccessible(true);
			f.set(null, Environment.getExternalStorageDirectory());
		}
		prefs = PreferenceStore.getInstance(RuntimeEnvironment.getApplication());
		// Stored before any splash is built; with this flag the splash goes to the advert instead
		// of the guide.
		prefs.putBoolean2("isEnter", false);
	}

	private static void pass(long millis) {
		// Advances the main looper's clock by millis, running every task that falls due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private static String next(Activity a) {
		// Takes the next started intent off the queue, so each call sees only starts that happened
		// since the last one.
		Intent i = shadowOf(a).getNextStartedActivity();
		return i == null ? null : i.getComponent().getClassName();
	}

	@Test
	public void theAdvertCountsDownAndCachesTheNextImageThenTheAppOpens() throws Exception {
		// Uptime before the splash starts, to measure how long the whole sequence takes.
		long start = SystemClock.uptimeMillis();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		Button skip = splash.findViewById(R.id.splash_btn_passadv);
		assertEquals(View.INVISIBLE, skip.getVisibility());
		waitForRequests();
		// The bytes served for the image must equal the file saved at WELCOMEIMGPATH, so the
		// download completed to that path.
		assertArrayEquals(new URL(server.baseUrl() + "/static/welcome.png").openStream().readAllBytes(),
				Files.readAllBytes(new File(prefs.getString("WELCOMEIMGPATH")).toPath()));

		// the advert fades in after a second, then counts down once a second (the fade-in runs at once here)
		List<String> shown = new ArrayList<>();
		String main = null;
		// Polls in 100 ms steps, for at most 10 seconds of looper time, recording each new skip
		// label while the button is visible, until MainActivity starts.
		while (main == null && SystemClock.uptimeMillis() - start < 10000) {
			pass(100);
			if (skip.getVisibility() == View.VISIBLE && !shown.contains(skip.getText().toString()))
				shown.add(skip.getText().toString());
			main = next(splash);
		}
		assertEquals(MainActivity.class.getName(), main);
		// Entering the app takes at least five seconds of looper time.
		assertTrue(SystemClock.uptimeMillis() - start >= 5000);
		// Only the last three labels are checked, because earlier labels may have been recorded
		// first.
		assertEquals(Arrays.asList("3 跳过", "2 跳过", "1 跳过"), shown.subList(shown.size() - 3, shown.size()));
		assertEquals(View.VISIBLE, splash.findViewById(R.id.splash_img_adv).getVisibility());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void skipEntersTheAppAtOnce() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		pass(1000);
		// The click starts MainActivity without waiting for the countdown.
		splash.findViewById(R.id.splash_btn_passadv).performClick();
		assertEquals(MainActivity.class.getName(), next(splash));
		assertTrue(splash.isFinishing());
	}

	@Test
	public void theAdvertOpensItsLinkAndBackFromThereEntersTheApp() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		waitForRequests();
		pass(1000);
		splash.findViewById(R.id.splash_img_adv).performClick();
		Intent ad = shadowOf(splash).getNextStartedActivity();
		assertEquals(CommonWebViewActivity.class.getName(), ad.getComponent().getClassName());
		// The advert's link is the server's base address plus "/".
		assertEquals(server.baseUrl() + "/", ad.getStringExtra("url"));
		pass(5000);
		// Five seconds would otherwise be enough to finish the countdown and start MainActivity.
		assertNull("the countdown stopped", next(splash));

		CommonWebViewActivity web = Robolectric.buildActivity(CommonWebViewActivity.class, ad).setup().get();
		web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(web.isFinishing());
		// The back key finishes the web view; its result is handed back to the splash as the
		// system would on return, and only then is MainActivity started.
		shadowOf(splash).receiveResult(ad, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
		assertEquals(MainActivity.class.getName(), next(splash));
	}

	@Test
	public void withoutNetworkTheAppOpensWithoutTheAdvert() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the device read as offline.
		shadowOf(cm).setActiveNetworkInfo(null);
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		pass(1000);
		// Nothing has started after one second; MainActivity starts by two seconds, and the skip
		// button never becomes visible.
		assertNull(next(splash));
		pass(1000);
		assertEquals(MainActivity.class.getName(), next(splash));
		assertEquals(View.INVISIBLE, splash.findViewById(R.id.splash_btn_passadv).getVisibility());
	}
}
