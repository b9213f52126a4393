/*
 * Drives a first start the way a user would. The launcher intent creates the splash screen. runOn
 * advances the looper's clock until a screen starts another one, then builds that screen by hand
 * from the recorded intent. Native graphics mode and the fixed screen qualifier give real pixels
 * at a known size for the saved pictures. The test taps through the guide with ordinary view
 * clicks and reads the final screen only after all requests are answered.
 */
package com.pellemex.zuzuapp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pellemex.zuzuapp.common.utils.PreferenceStore;
import com.pellemex.zuzuapp.main.MainActivity;
import com.pellemex.zuzuapp.main.SplashActivity;
import com.pellemex.zuzuapp.main.WelcomeActivity;
import com.pellemex.zuzuapp.main.publish.SquareFragment;
import com.weiyao.zuzuapp.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start command: the launcher starts the splash, which on a first run leads through
 * the guide pages to the main screen. Prints the texts the main screen shows and saves a picture of
 * it as target/start-screen.png (the guide's last page as target/start-guide.png).
 * Run: mvn -B test -Dtest=StartAppTest
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartAppTest extends AppTest {

	@Test
	public void theLauncherLeadsThroughTheGuideToTheMainScreen() throws Exception {
		// The same intent the launcher would send, so the splash receives a main, launcher start.
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
		Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

		Activity guide = runOn(splash);
		assertTrue("first run shows the guide", guide instanceof WelcomeActivity);
		// The default is true, so the false read here can only come from a value written during
		// this run.
		assertFalse(PreferenceStore.getInstance(guide).getBoolean("isEnter", true));
		// the user taps the last page's dot, then the button on that page
		((ViewGroup) guide.findViewById(R.id.ll_welcome_dots)).getChildAt(2).performClick();
		// Advances the looper clock by one second so the page change can run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// (drawing the window also lets the pager finish its scroll to that page)
		save(guide.getWindow().getDecorView(), "target/start-guide.png");
		// The button is found by its text among views actually on screen, so only a button on the
		// page in view qualifies.
		TextView enter = visibleTexts(guide.getWindow().getDecorView()).stream()
				.filter(t -> "立即体验".contentEquals(t.getText())).findFirst().orElse(null);
		assertNotNull("the last guide page offers its button", enter);
		enter.performClick();

		Activity main = runOn(guide);
		assertTrue(main instanceof MainActivity);
		View decor = main.getWindow().getDecorView();
		// the square tab loads its lists from the server: wait until every request has been answered
		waitForRequests();
		// One more second lets UI work posted after the last reply settle before the screen is
		// read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

		System.out.println("---- the screen shows (" + main.getClass().getSimpleName() + ") ----");
		for (TextView t : visibleTexts(decor))
			System.out.println(shown(t));
		System.out.println("---- picture: " + save(decor, "target/start-screen.png") + " ----");
		// isVisible needs the fragment to be added, not hidden and attached to a visible view.
		assertTrue(((MainActivity) main).getSupportFragmentManager().getFragments().stream()
				.anyMatch(f -> f instanceof SquareFragment && f.isVisible()));
	}

	/** Lets the activity run on (its timers included) until it starts the next screen, and shows that one. */
	private static Activity runOn(Activity current) throws Exception {
		// Up to 20 rounds of 500 ms, ten seconds of looper time in all, which also covers timers
		// such as a delayed start.
		for (int i = 0; i < 20; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
			// getNextStartedActivity consumes the intent it returns, so each started screen is
			// taken only once.
			Intent next = shadowOf(current).getNextStartedActivity();
			if (next != null) {
				// The class name from the intent's component is resolved by reflection, so any
				// screen the app starts can be built.
				Class<? extends Activity> c = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
				return Robolectric.buildActivity(c, next).setup().get();
			}
		}
		throw new AssertionError(current.getClass().getSimpleName() + " started no screen");
	}

	/** Draws the window's views into a PNG file; returns its path. */
	private static String save(View decor, String path) throws Exception {
		File png = new File(path);
		// Creates the target directory when it is missing; when the directory already exists,
		// mkdirs just returns false.
		png.getParentFile().mkdirs();
		// The window must already be laid out, because a zero width or height makes createBitmap
		// throw.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(png)) {
			// The quality argument has no effect on PNG, which is lossless.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return png.getAbsolutePath();
	}

	/** The text a text view shows: its text, or its hint while it has none. */
	private static CharSequence shown(TextView t) {
		// Empty text with no hint gives the empty text, so visibleTexts drops such views.
		return t.getText().length() > 0 || t.getHint() == null ? t.getText() : t.getHint();
	}

	/** The non-empty texts of the views on screen, in drawing order. */
	private static List<TextView> visibleTexts(View v) {
		List<TextView> out = new ArrayList<>();
		// isShown is false when this view or any ancestor is not VISIBLE, so a hidden subtree is
		// skipped as a whole.
		if (!v.isShown())
			return out;
		// getGlobalVisibleRect is false for a view clipped or scrolled entirely out of sight.
		if (v instanceof TextView && shown((TextView) v).length() > 0 && v.getGlobalVisibleRect(new Rect()))
			out.add((TextView) v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				out.addAll(visibleTexts(((ViewGroup) v).getChildAt(i)));
		return out;
	}
}
