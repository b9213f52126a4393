/*
 * Drives the listing page's collect button against the replacement server. Each test stores
 * another user's listing with Listings.listing, logs in, opens the page through
 * SkillDetailTest.open and clicks the button. The request completes off the main thread, so the
 * test waits for the toast before checking the server's favorites set.
 */
package com.pellemex.zuzuapp.content.activity;

import static com.pellemex.zuzuapp.content.activity.Listings.listing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pellemex.zuzuapp.AppTest;
import com.weiyao.zuzuapp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import zuzuserver.ZuzuServer;

/** Bookmark a listing from its page. */
public class BookmarkTest extends AppTest {

	@Test
	public void theCollectButtonBookmarksTheListing() {
		ZuzuServer.Lease tennis = listing(server, server.createUser("13900000301", "secret1", "Ann"), 1101, "网球", 112, 5000);
		ZuzuServer.User me = logIn("13800138301", "Me");
		NOrderObjecMessageActivity page = SkillDetailTest.open(tennis);
		page.findViewById(R.id.btn_collection).performClick();
		waitUntil(() -> "添加收藏成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(tennis.favorites.contains(me.id));
	}

	@Test
	public void aListingRemovedMeanwhileShowsTheServersMessage() {
		ZuzuServer.Lease tennis = listing(server, server.createUser("13900000302", "secret1", "Ann"), 1102, "网球", 112, 5000);
		logIn("13800138302", "Me");
		NOrderObjecMessageActivity page = SkillDetailTest.open(tennis);
		// Deleting the lease after the page has loaded keeps it on screen, so only the bookmark
		// request meets the server's refusal.
		tennis.deleted = true;
		page.findViewById(R.id.btn_collection).performClick();
		waitUntil(() -> "该技能不存在或已删除".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, tennis.favorites.size());
	}
}
