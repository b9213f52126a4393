/*
 * Checks the user list screen opened from a square category or from a recommend group. Each test
 * starts from exactly three listings seeded before it, so what is shown or hidden follows from the
 * seeded skill ids and owners. open builds the screen and waits until its users have loaded.
 */
package com.pellemex.zuzuapp.main.activity;

import static com.pellemex.zuzuapp.content.activity.Listings.listing;
import static com.pellemex.zuzuapp.content.activity.Listings.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.pellemex.zuzuapp.AppTest;
import com.pellemex.zuzuapp.content.activity.NOrderObjecMessageActivity;
import com.weiyao.zuzuapp.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import zuzuserver.ZuzuServer;

/** The users offering a skill category (a square grid cell) or a recommend group. */
public class UserListFromSkillTest extends AppTest {

	/**
	 * The listing of the verified owner, kept so tests can compare its id with what a row click or
	 * the recommend rule yields.
	 */
	ZuzuServer.Lease tennis;

	@Before
	public void listings() {
		// Cleared first so only these three listings exist, and counts don't depend on data left
		// by other tests.
		server.leases.clear();
		ZuzuServer.User ann = server.createUser("13900000021", "secret1", "Ann");
		ann.level = 3; // verified
		tennis = listing(server, ann, 801, "网球", 112, 5000);
		listing(server, server.createUser("13900000022", "secret1", "Bob"), 802, "羽毛球", 111, 4000);
		listing(server, server.createUser("13900000023", "secret1", "Cat"), 803, "吉他", 322, 3000);
	}

	@Test
	public void aCategoryListsTheListingsOfItsSkillsAndARowOpensTheListing() {
		// Category 11 shows the listings with skill ids 112 and 111 and leaves out 322, so Cat's
		// listing is absent.
		UserListFromSkill list = open(new Intent().putExtra("skillId", 11).putExtra("skillName", "球类"));
		List<String> shown = texts(list.getWindow().getDecorView());
		assertTrue(shown.toString(), shown.containsAll(List.of("球类", "Bob", "羽毛球", "已成交0单", "Ann", "网球")));
		assertTrue(shown.indexOf("Bob") < shown.indexOf("Ann")); // newest first
		assertFalse(shown.contains("Cat"));

		ListView rows = (ListView) list.findViewById(R.id.skilluserlist_view_lv);
		// Row 0 is Bob's newer listing, so position 1 is Ann's tennis listing, whose id must
		// arrive as the _id extra.
		rows.performItemClick(rows.getChildAt(1), 1, 1);
		Intent next = shadowOf(list).getNextStartedActivity();
		assertEquals(NOrderObjecMessageActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(tennis.id, next.getIntExtra("_id", -1));
	}

	@Test
	public void aRecommendGroupListsTheUsersItsRulePicks() {
		// the first recommend group (models) picks verified users
		UserListFromSkill list = open(new Intent().putExtra("skillId", 1).putExtra("skillName", "").putExtra("type", 1));
		assertEquals(1, list.users.size());
		assertEquals(tennis.id, list.users.get(0).getId());
	}

	@Test
	public void aCategoryWithoutListingsSaysThereIsNoMoreData() {
		// Built without open because this category has no listings, so open's wait for a non-empty
		// user list would never end.
		UserListFromSkill list = Robolectric.buildActivity(UserListFromSkill.class,
				new Intent().putExtra("skillId", 113).putExtra("skillName", "篮球")).setup().get();
		waitUntil(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(list.users.isEmpty());
	}

	/**
	 * Waits for a non-empty user list, so callers only use this for screens that are expected to
	 * load at least one user.
	 */
	private static UserListFromSkill open(Intent intent) {
		UserListFromSkill list = Robolectric.buildActivity(UserListFromSkill.class, intent).setup().get();
		waitUntil(() -> !list.users.isEmpty());
		return list;
	}
}
