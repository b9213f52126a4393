/*
 * Opens the list of a listing's interested users and advisers from the listing page, then checks
 * both tabs and where a row leads. On the server, the listing gets one advice entry from Bob and
 * one favourite from Cat. The page's interest area starts DiscuzDetailList with the listing id,
 * and the list shows the interested tab first. The advice tab swaps the rows, and tapping a row
 * opens BuinessVerfiDetailActivity for that user.
 */
package com.pellemex.zuzuapp.content.activity;

import static com.pellemex.zuzuapp.content.activity.Listings.listing;
import static com.pellemex.zuzuapp.content.activity.Listings.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.pellemex.zuzuapp.AppTest;
import com.weiyao.zuzuapp.R;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import zuzuserver.ZuzuServer;

/** Who showed interest in a listing and who gave advice, from the listing's page. */
public class AdviceListTest extends AppTest {

	@Test
	public void theInterestedAndTheAdviceTabsListTheirUsers() {
		ZuzuServer.Lease tennis = listing(server, server.createUser("13900000501", "secret1", "Ann"), 1301, "网球", 112, 5000);
		ZuzuServer.User bob = server.createUser("13900000502", "secret1", "Bob");
		// An advice entry is an array of user id, a number and the advice text; only the id and
		// the text are checked here.
		tennis.discuss.add(new Object[] { bob.id, 2, "价格偏高" });
		ZuzuServer.User cat = server.createUser("13900000503", "secret1", "Cat");
		tennis.favorites.add(cat.id);
		logIn("13800138501", "Me");
		NOrderObjecMessageActivity page = SkillDetailTest.open(tennis);
		page.findViewById(R.id.rl_buiness_detail).performClick();
		Intent next = shadowOf(page).getNextStartedActivity();
		// The listing id travels as a string extra.
		assertEquals("1301", next.getStringExtra("id"));

		DiscuzDetailList list = Robolectric.buildActivity(DiscuzDetailList.class, next).setup().get();
		ListView rows = list.listDiscuss;
		// opened from the interest area: the interested users first
		waitUntil(() -> rows.getAdapter() != null);
		List<String> shown = texts(rows);
		assertTrue(shown.toString(), shown.containsAll(List.of("Cat", "表示:对此技能感兴趣")));
		assertFalse(shown.contains("Bob"));

		list.textAdvice.performClick();
		// Each tab switch reloads the rows, so the test waits for the expected name instead of
		// reading at once.
		waitUntil(() -> texts(rows).contains("Bob"));
		assertTrue(texts(rows).contains("价格偏高"));
		assertFalse(texts(rows).contains("Cat"));

		list.textInteresting.performClick();
		waitUntil(() -> texts(rows).contains("Cat"));
		// a row opens that user's profile
		rows.getChildAt(0).findViewById(R.id.ll).performClick();
		Intent profile = shadowOf(list).getNextStartedActivity();
		assertEquals(BuinessVerfiDetailActivity.class.getName(), profile.getComponent().getClassName());
		// The profile gets the user id as an int extra; -1 would mean it is missing.
		assertEquals(cat.id, profile.getIntExtra("id", -1));
	}
}
