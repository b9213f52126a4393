/*
 * Tests the skill listing detail page, NOrderObjecMessageActivity, as seen by a visitor, by the
 * owner, and for a deleted listing. Each test seeds the server store, logs in, and then opens the
 * page. open fills in the listing's detail, remark and a second photo before building the page. It
 * waits for the page's skillDetail, so the assertions run against loaded data. owner gives the
 * owner a second listing, which the listing count on the page reflects.
 */
package com.pellemex.zuzuapp.content.activity;

import static com.pellemex.zuzuapp.content.activity.Listings.listing;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.pellemex.zuzuapp.AppTest;
import com.weiyao.zuzuapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import zuzuserver.ZuzuServer;

/** The skill listing page shows the listing, its owner and what others made of it. */
public class SkillDetailTest extends AppTest {

	@Test
	public void aVisitorSeesTheListingWithTheContactHiddenAndTheOrderBar() {
		ZuzuServer.Lease tennis = listing(server, owner(server.createUser("13900000201", "secret1", "Ann")), 901, "网球", 112, 5050);
		tennis.favorites.add(server.createUser("13900000202", "secret1", "Bob").id);
		// The viewer is a third user, so the contact fields stay hidden and the order bar shows.
		logIn("13800138201", "Me");
		NOrderObjecMessageActivity page = open(tennis);

		assertEquals("Ann", text(page, R.id.banner_title));
		assertEquals("网球", text(page, R.id.tv_skill_content));
		assertEquals("陪练发球", text(page, R.id.tv_skill_detail));
		assertEquals("￥50.5元/小时", text(page, R.id.tv_skill_price));
		assertEquals("达成订单可显示", text(page, R.id.tv_skill_phone));
		assertEquals("达成订单可显示", text(page, R.id.tv_skill_wechat));
		assertEquals("备注:自带球拍", text(page, R.id.tv_skill_tips));
		// open added a second photo, so the pager starts at page 1 of 2. Moving the pager to index
		// 1 changes the counter to 2/2.
		assertEquals("1/2", text(page, R.id.tv_pages));
		((ViewPager) page.findViewById(R.id.vp_pictures)).setCurrentItem(1);
		assertEquals("2/2", text(page, R.id.tv_pages));
		assertEquals("已成交0单", text(page, R.id.tv_skill_order_num));
		assertEquals("1人对此技能关注", text(page, R.id.tv_care_no));
		// Two listings counted: the tennis one and the guitar one that owner adds.
		assertEquals("共有(2)个技能出租", text(page, R.id.tv_skill_no));
		assertEquals("Ann", text(page, R.id.tv_name));
		assertEquals(View.VISIBLE, page.findViewById(R.id.rl_butom).getVisibility());
	}

	@Test
	public void theOwnerSeesHerContactAndNoOrderBar() {
		// The logged-in user is the owner here, so the real phone and WeChat fields replace the
		// hidden text.
		ZuzuServer.Lease tennis = listing(server, owner(logIn("13800138203", "Ann")), 903, "网球", 112, 5000);
		NOrderObjecMessageActivity page = open(tennis);
		assertEquals("13800138203", text(page, R.id.tv_skill_phone));
		assertEquals("Ann_wx", text(page, R.id.tv_skill_wechat));
		assertEquals(View.GONE, page.findViewById(R.id.rl_butom).getVisibility());
	}

	@Test
	public void aRemovedListingShowsTheServersMessage() {
		ZuzuServer.Lease tennis = listing(server, server.createUser("13900000204", "secret1", "Ann"), 904, "网球", 112, 5000);
		// The deleted flag is set before the page loads, so its request hits a removed listing.
		tennis.deleted = true;
		logIn("13800138204", "Me");
		// Built without open, so the wait is on the server's message in a toast rather than on
		// loaded detail.
		Robolectric.buildActivity(NOrderObjecMessageActivity.class, new Intent().putExtra("_id", tennis.id)).setup();
		waitUntil(() -> "该技能不存在或已删除".equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Ann, 2 listings: the tennis one the tests open and another. */
	private static ZuzuServer.User owner(ZuzuServer.User ann) {
		ann.gender = 1;
		// The id is derived from the owner's id, so each owner's second listing gets its own id,
		// apart from the fixed ids the tests pass.
		listing(server, ann, 5000 + ann.id, "吉他", 322, 3000);
		return ann;
	}

	/**
	 * Mutates the lease before the activity is built, because the page reads these fields only
	 * when it loads. Other tests in this package call it too.
	 */
	static NOrderObjecMessageActivity open(ZuzuServer.Lease lease) {
		lease.detail = "陪练发球";
		lease.ask = "自带球拍";
		lease.photos.add(server.baseUrl() + "/static/second.png");
		NOrderObjecMessageActivity page = Robolectric.buildActivity(NOrderObjecMessageActivity.class,
				new Intent().putExtra("_id", lease.id)).setup().get();
		// The page's data arrives asynchronously; skillDetail is non-null once it has been loaded.
		waitUntil(() -> page.skillDetail != null);
		return page;
	}

	private static String text(NOrderObjecMessageActivity page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}
}
