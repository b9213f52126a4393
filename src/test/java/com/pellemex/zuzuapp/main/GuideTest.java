/*
 * Runs the splash on a fresh install and checks it leads to WelcomeActivity. The guide's pager has
 * three pages and one dot per page; clicking a dot moves the pager and swaps the dot images. A
 * second splash run must start nothing within a second, so the first run has been recorded.
 */
package com.pellemex.zuzuapp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.pellemex.zuzuapp.AppTest;
import com.weiyao.zuzuapp.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The guide pages show on the first run only; the dots switch the pages. */
public class GuideTest extends AppTest {

	/**
	 * Builds a new splash, advances the main looper one second and returns the activity it
	 * started, or null if none.
	 */
	private static Intent afterSplash() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		return shadowOf(splash).getNextStartedActivity();
	}

	@Test
	public void theGuideShowsOnceAndItsDotsSwitchThePages() {
		Intent first = afterSplash();
		assertEquals(WelcomeActivity.class.getName(), first.getComponent().getClassName());
		WelcomeActivity guide = Robolectric.buildActivity(WelcomeActivity.class, first).setup().get();
		ViewPager pager = guide.findViewById(R.id.wel_vp);
		LinearLayout dots = guide.findViewById(R.id.ll_welcome_dots);
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(3, dots.getChildCount());

		dots.getChildAt(1).performClick();
		// The page change may be posted, so idle before reading the current item.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, pager.getCurrentItem());
		assertEquals(R.drawable.img_guide_chose, drawableOf(dots.getChildAt(1)));
		assertEquals(R.drawable.img_guide_unchose, drawableOf(dots.getChildAt(0)));

		// the next start goes to the advert, not to the guide
		assertNull(afterSplash());
	}

	/**
	 * Drawables cannot be compared directly, so the dot's image is identified by the resource id
	 * Robolectric saw it created from.
	 */
	private static int drawableOf(View dot) {
		return shadowOf(((ImageButton) dot).getDrawable()).getCreatedFromResId();
	}
}
