/*
 * Drives MainActivity's square tab against the in-process test server. Each test seeds users and
 * listings on server, builds the activity and takes its SquareFragment through square(). It then
 * waits with waitUntil until the asynchronous loads reach users or the view texts. The tests cover
 * the header, the row order, the banner timer and opening a row for a logged-in user; the routes
 * for a visitor; and paging through listings ten at a time.
 */
package com.pellemex.zuzuapp.main.publish;

import static com.pellemex.zuzuapp.content.activity.Listings.listing;
import static com.pellemex.zuzuapp.content.activity.Listings.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import com.pellemex.zuzuapp.AppTest;
import com.pellemex.zuzuapp.content.activity.NOrderObjecMessageActivity;
import com.pellemex.zuzuapp.main.MainActivity;
import com.pellemex.zuzuapp.main.activity.UserListFromSkill;
import com.pellemex.zuzuapp.verficenter.PhoneLoginActivity;
import com.weiyao.zuzuapp.R;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import zuzuserver.ZuzuServer;

/** The home square shows the banners, skill grids, recommends and the listings, and opens them. */
public class SquareTest extends AppTest {

	@Test
	public void theSquareShowsTheListingsNewestFirstAndOpensOneForALoggedInUser() {
		ZuzuServer.User ann = server.createUser("13900000001", "secret1", "Ann");
		ann.gender = 1;
		ann.level = 3;
		// The last two arguments act as skill id and price. Skill 112 is the one the major grid
		// cell opens as "网球", a price of 5000 is shown as "50元/小时", and 3000 as "30元/小时".
		listing(server, ann, 501, "网球", 112, 5000).detail = "陪练发球";
		listing(server, server.createUser("13900000002", "secret1", "Bob"), 502, "吉他", 322, 3000);
		logIn("13800138010", "Me");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		SquareFragment square = square(main);
		// The listings and the header grids load separately, so the wait covers both before the
		// texts are read.
		waitUntil(() -> square.users.size() == 2 && texts(square.getView()).contains("羽毛球"));

		List<String> shown = texts(square.getView());
		// the header: both skill grids and the recommends (Ann is verified: a model)
		assertTrue(shown.toString(), shown.containsAll(List.of("羽毛球", "王者陪练")));
		assertEquals("Ann", shown.get(shown.indexOf("模特") + 2));
		// the listings, newest first
		List<String> rows = shown.subList(shown.lastIndexOf("Bob"), shown.size());
		assertTrue(rows.toString(), rows.containsAll(List.of("30元/小时", "Ann", "她的技能：", "(身份已验证)", "网球", "陪练发球", "50元/小时")));
		assertTrue(rows.indexOf("Ann") > rows.indexOf("30元/小时"));

		// the banners advance by themselves every 10 s
		int banner = square.bannerPager.getCurrentItem();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertEquals(banner + 1, square.bannerPager.getCurrentItem());

		square.listView.performItemClick(null, 2, 0); // row 2 under the header: Ann's listing
		Intent open = shadowOf(main).getNextStartedActivity();
		assertEquals(NOrderObjecMessageActivity.class.getName(), open.getComponent().getClassName());
		// The listing id travels in the "_id" extra, 501 for Ann's.
		assertEquals(501, open.getIntExtra("_id", -1));
	}

	/**
	 * JUnit runs this before every test wherever it sits in the class; clearing the server's
	 * leases keeps the waits on users.size() to the listings each test creates.
	 */
	@Before
	public void emptyStore() {
		server.leases.clear();
	}

	@Test
	public void withoutLoginARowLeadsToLoginAndACategoryCellToItsUserList() {
		listing(server, server.createUser("13900000001", "secret1", "Ann"), 501, "网球", 112, 5000);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		SquareFragment square = square(main);
		waitUntil(() -> square.users.size() == 1);
		// Position 0 is the list header, so 1 is the only listing; without a login the tap goes to
		// the login screen instead.
		square.listView.performItemClick(null, 1, 0);
		assertEquals(PhoneLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		// a cell of the first skill grid (main skills)
		waitUntil(() -> texts(square.getView()).contains("羽毛球"));
		// The grid is looked up inside the major-skill pager, so the cell comes from the first
		// grid and not the second.
		GridView major = (GridView) square.getView().findViewById(R.id.square_head_vp_major).findViewById(R.id.content_gv_classify);
		major.performItemClick(major.getChildAt(1), 1, 0);
		Intent list = shadowOf(main).getNextStartedActivity();
		assertEquals(UserListFromSkill.class.getName(), list.getComponent().getClassName());
		assertEquals(112, list.getIntExtra("skillId", -1));
		assertEquals("网球", list.getStringExtra("skillName"));
	}

	@Test
	public void loadMoreAppendsTheNextPageUntilThereIsNoMoreAndRefreshStartsOver() {
		ZuzuServer.User ann = server.createUser("13900000003", "secret1", "Ann");
		for (int i = 0; i < 12; i++)
			listing(server, ann, 520 + i, "网球" + i, 112, 5000);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		SquareFragment square = square(main);
		// With 12 listings the first load holds 10 and the next page adds the other 2. Newest
		// first runs 网球11 down to 网球0, which puts 网球1 at index 10 and 网球0 at index 11.
		waitUntil(() -> square.users.size() == 10);
		square.onLoadMore(null);
		waitUntil(() -> square.users.size() == 12);
		assertEquals("网球1", square.users.get(10).getSkill());
		square.onLoadMore(null);
		// A third page has nothing left: a toast says so and the list keeps its 12 rows.
		waitUntil(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(12, square.users.size());
		// Refresh drops the appended rows and loads the first page again, with the newest listing
		// on top.
		square.onRefresh(null);
		waitUntil(() -> square.users.size() == 10);
		assertEquals("网球11", square.users.get(0).getSkill());
	}

	/**
	 * Scans the activity's support fragments for the square tab and fails the calling test with an
	 * AssertionError when none is attached.
	 */
	static SquareFragment square(MainActivity main) {
		for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments())
			if (f instanceof SquareFragment)
				return (SquareFragment) f;
		throw new AssertionError("square tab not shown");
	}
}
