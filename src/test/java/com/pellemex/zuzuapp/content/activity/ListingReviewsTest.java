/*
 * Tests the review list reached from a listing page. Reviews are seeded through
 * OtherUserTest.review, and the list screen is built from the intent the listing page started. Its
 * rows are inflated directly with the adapter's getView so their texts can be read. Reviews are
 * listed newest first, a page holds ten, and an anonymous review hides the reviewer's name and
 * opens no profile.
 */
package com.pellemex.zuzuapp.content.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.weiyao.zuzuapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import zuzuserver.ZuzuServer;

/** Read the reviews of a listing, from its review area. */
public class ListingReviewsTest extends OtherUserTest {

	/**
	 * Reads the text of one TextView inside an adapter row.
	 */
	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void theReviewAreaListsTheReviewsAndANamedReviewerOpensTheirProfile() {
		ZuzuServer.User owner = server.createUser("13900000281", "secret1", "阿琳");
		ZuzuServer.User fan = server.createUser("13900000282", "secret1", "小周");
		ZuzuServer.Lease guitar = lease(owner, "吉他");
		review(guitar, fan, 5, "弹得很好", 0);
		// Anonymous and with a later createTime, so this review is listed first and its name shows
		// as 匿名用户.
		review(guitar, fan, 2, "迟到了", 1);
		signIn("13900000280", "我");

		NOrderObjecMessageActivity listing = openListing(guitar);
		listing.findViewById(R.id.rl_buiness_dicuzz).performClick();
		Intent next = shadowOf(listing).getNextStartedActivity();
		BuinessDicuzzDetail reviews = Robolectric.buildActivity(BuinessDicuzzDetail.class, next).setup().get();
		waitUntil(() -> reviews.adapter.getCount() == 2);

		ListView list = reviews.findViewById(R.id.lv_detail);
		// A null convertView makes the adapter inflate a fresh row, independent of whatever the
		// ListView has laid out.
		View newest = reviews.adapter.getView(0, null, list), older = reviews.adapter.getView(1, null, list);
		assertEquals("匿名用户", text(newest, R.id.tv_name));
		assertEquals("迟到了", text(newest, R.id.tv_dicuzz));
		assertEquals("小周", text(older, R.id.tv_name));
		assertEquals("技能：吉他", text(older, R.id.tv_skill));

		list.performItemClick(newest, 0, 0); // anonymous: no profile
		assertNull(shadowOf(reviews).getNextStartedActivity());
		list.performItemClick(older, 1, 1);
		Intent profile = shadowOf(reviews).getNextStartedActivity();
		assertEquals(BuinessSkillActivity.class.getName(), profile.getComponent().getClassName());
		assertEquals(fan.id, profile.getIntExtra("id", -1));
	}

	@Test
	public void aListingWithoutReviewsSaysSoInsteadOfOpeningTheList() {
		ZuzuServer.User owner = server.createUser("13900000283", "secret1", "阿琳");
		ZuzuServer.Lease fresh = lease(owner, "尤克里里");
		signIn("13900000284", "我");

		NOrderObjecMessageActivity listing = openListing(fresh);
		listing.findViewById(R.id.rl_buiness_dicuzz).performClick();
		// A listing with no reviews only shows a toast and starts no activity.
		assertEquals("暂无交易信用评价", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(listing).getNextStartedActivity());
	}

	@Test
	public void loadingMoreAppendsTheNextPageUntilNoneIsLeft() {
		ZuzuServer.User owner = server.createUser("13900000285", "secret1", "阿琳");
		ZuzuServer.User fan = server.createUser("13900000286", "secret1", "小周");
		ZuzuServer.Lease drums = lease(owner, "架子鼓");
		// Twelve reviews make one full page of ten and a second page of two.
		for (int i = 1; i <= 12; i++)
			review(drums, fan, 4, "第" + i + "次", 0);
		signIn("13900000287", "我");

		BuinessDicuzzDetail reviews = Robolectric.buildActivity(BuinessDicuzzDetail.class,
				new Intent().putExtra("id", drums.id + "").putExtra("name", "阿琳")).setup().get();
		waitUntil(() -> reviews.adapter.getCount() == 10);
		reviews.loadComments(2); // what the pull-up gesture starts
		waitUntil(() -> reviews.adapter.getCount() == 12);
		// Newest first, so the oldest review, 第1次, ends up at index 11, the last of the 12.
		assertEquals("第1次", reviews.buinesses.get(11).getMsg());
		// A further pull-up finds nothing more: the count stays at 12 and the toast says so.
		reviews.loadComments(2);
		waitUntil(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(12, reviews.adapter.getCount());
	}
}
