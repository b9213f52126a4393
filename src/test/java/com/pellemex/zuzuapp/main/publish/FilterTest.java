/*
 * Tests the square's filter popup against two seeded users whose gender, age and location differ.
 * Each test opens the main screen and waits for both listings. It then opens the popup, taps tabs
 * in the gender, age or sort grid, and confirms. Finally it waits for the square's user list to
 * reload with the filter applied.
 */
package com.pellemex.zuzuapp.main.publish;

import static com.pellemex.zuzuapp.content.activity.Listings.listing;
import static com.pellemex.zuzuapp.content.activity.Listings.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;

import com.pellemex.zuzuapp.AppTest;
import com.pellemex.zuzuapp.main.MainActivity;
import com.weiyao.zuzuapp.R;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import zuzuserver.ZuzuServer;

/** The filter popup of the square reloads the list by gender, age range and distance. */
public class FilterTest extends AppTest {

	ZuzuServer.User ann, bob;

	@Before
	public void twoListings() {
		// After this only these two listings exist, which the size checks of 2 and 1 rely on.
		server.leases.clear();
		ann = server.createUser("13900000011", "secret1", "Ann");
		ann.gender = 1;
		// Birthdays are computed from today, so Ann is always 25 and Bob 33 whenever the test
		// runs.
		ann.birthday = java.time.LocalDate.now().minusYears(25).toString();
		ann.latitude = 39.91;
		ann.longitude = 116.40;
		listing(server, ann, 601, "网球", 112, 5000);
		bob = server.createUser("13900000012", "secret1", "Bob");
		bob.gender = 2;
		bob.birthday = java.time.LocalDate.now().minusYears(33).toString();
		bob.latitude = 31.23;
		bob.longitude = 121.47;
		listing(server, bob, 602, "吉他", 322, 3000);
	}

	@After
	public void noLocation() {
		// System properties are shared by the whole JVM. Clearing them keeps the location set by
		// the distance test out of the other tests.
		System.clearProperty("zuzu.latitude");
		System.clearProperty("zuzu.longitude");
	}

	@Test
	public void aGenderChosenInThePopupReloadsTheListWithThatGenderOnly() {
		SquareFragment square = openSquare();
		View popup = openPopup(square);
		tap(popup, R.id.main_gv_sex, 2);
		// Position 1 is left chosen, so the reload keeps only Ann, whose gender is 1.
		tap(popup, R.id.main_gv_sex, 1); // the other tab replaces the first choice
		popup.findViewById(R.id.main_bt_sure).performClick();
		waitUntil(() -> square.users.size() == 1);
		assertFalse(square.screenPopup.isShowing());
		List<String> shown = texts(square.getView());
		assertTrue(shown.contains("她的技能："));
		assertFalse(shown.contains("他的技能：")); // Bob's row is gone

		// tapping the chosen tab again clears the choice
		popup = openPopup(square);
		tap(popup, R.id.main_gv_sex, 1);
		popup.findViewById(R.id.main_bt_sure).performClick();
		waitUntil(() -> square.users.size() == 2);
	}

	@Test
	public void anAgeRangeTabKeepsTheUsersOfThatAge() {
		SquareFragment square = openSquare();
		View popup = openPopup(square);
		// Bob at 33 falls in that range and Ann at 25 does not, so only Bob remains.
		tap(popup, R.id.main_gv_age, 4); // the fourth range after "any": 31 to 35
		popup.findViewById(R.id.main_bt_sure).performClick();
		waitUntil(() -> square.users.size() == 1);
		assertEquals("Bob", square.users.get(0).getNickname());
	}

	@Test
	public void distanceSortPutsTheNearestFirstOnceTheLocationIsKnown() {
		// This position is close to Ann's (39.91, 116.40) and far from Bob's (31.23, 121.47).
		// Sorting by distance therefore moves Ann ahead of Bob, who leads under the newest-first
		// order.
		System.setProperty("zuzu.latitude", "39.90");
		System.setProperty("zuzu.longitude", "116.39");
		SquareFragment square = openSquare();
		assertEquals("Bob", square.users.get(0).getNickname()); // newest first
		View popup = openPopup(square);
		tap(popup, R.id.main_gv_auto, 0);
		popup.findViewById(R.id.main_bt_sure).performClick();
		waitUntil(() -> "Ann".equals(square.users.get(0).getNickname()));
		assertEquals("Bob", square.users.get(1).getNickname());
	}

	private SquareFragment openSquare() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		SquareFragment square = SquareTest.square(main);
		waitUntil(() -> square.users.size() == 2);
		return square;
	}

	private static View openPopup(SquareFragment square) {
		square.getView().findViewById(R.id.homepage_screen_tv).performClick();
		assertTrue(square.screenPopup.isShowing());
		View content = square.screenPopup.getContentView();
		texts(content);
		return content;
	}

	/**
	 * Clicks the label view inside the grid cell at that position, not the cell itself.
	 */
	private static void tap(View popup, int grid, int position) {
		((GridView) popup.findViewById(grid)).getChildAt(position).findViewById(R.id.main_gv_tabel).performClick();
		texts(popup);
	}
}
