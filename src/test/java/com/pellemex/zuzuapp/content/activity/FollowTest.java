/*
 * Tests the follow toggle on user profiles. Each click opens a confirmation dialog that
 * confirmLatestDialog answers, and the app then calls the server and updates the TableView label.
 * The test checks the label, the toast and the server's follows set. The label text depends on the
 * state: 关注TA before any follow, 取消关注 while following and 关注ta after unfollowing.
 */
package com.pellemex.zuzuapp.content.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.weiyao.zuzuapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import zuzuserver.ZuzuServer;

/** Follow and unfollow a user from their profile. */
public class FollowTest extends OtherUserTest {

	@Test
	public void followingAndUnfollowingFlipsTheServersFollowAndTheLabel() {
		ZuzuServer.User star = server.createUser("13900000321", "secret1", "阿琳");
		ZuzuServer.User me = signIn("13900000320", "我");
		BuinessVerfiDetailActivity profile = openProfile(star);
		assertEquals("关注TA", label(profile.tableCare));

		profile.tableCare.performClick();
		assertEquals("是否添加关注？", confirmLatestDialog());
		waitUntil(() -> "取消关注".equals(label(profile.tableCare)));
		assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
		assertTrue(me.follows.contains(star.id));

		profile.tableCare.performClick();
		assertEquals("是否取消关注？", confirmLatestDialog());
		waitUntil(() -> "关注ta".equals(label(profile.tableCare)));
		assertTrue(me.follows.isEmpty());

		// opened again, the profile reads the follow back from the server
		me.follows.add(star.id);
		assertEquals("取消关注", label(openProfile(star).tableCare));
	}

	@Test
	public void aRefusedToggleShowsTheServersMessageAndKeepsTheLabel() {
		ZuzuServer.User star = server.createUser("13900000322", "secret1", "阿琳");
		ZuzuServer.User me = signIn("13900000323", "我");
		// A failure registered for this path makes the server refuse the follow with that message;
		// OtherUserTest clears it after the test.
		server.failures.put("/follow/confirm/" + star.id, "操作过于频繁");
		BuinessVerfiDetailActivity profile = openProfile(star);
		profile.tableCare.performClick();
		confirmLatestDialog();
		waitUntil(() -> "操作过于频繁".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("关注TA", label(profile.tableCare));
		// The profile's loaded user status stays 0, so the refusal changed neither the label nor
		// the local state.
		assertEquals(0, profile.infoBean.getUser().getStatus());
		assertTrue(me.follows.isEmpty());
	}

	@Test
	public void theReviewersProfileFollowsToo() {
		ZuzuServer.User reviewer = server.createUser("13900000324", "secret1", "小周");
		ZuzuServer.User me = signIn("13900000325", "我");
		// The reviewer's profile is built directly from the reviewer's id, the same extra a review
		// row passes.
		BuinessSkillActivity profile = Robolectric.buildActivity(BuinessSkillActivity.class,
				new Intent().putExtra("id", reviewer.id)).setup().get();
		waitUntil(() -> profile.infoBean != null);
		profile.findViewById(R.id.buiness_table_care).performClick();
		assertEquals("是否添加关注？", confirmLatestDialog());
		waitUntil(() -> "取消关注".equals(label(profile.tableCare)));
		assertTrue(me.follows.contains(reviewer.id));
	}
}
