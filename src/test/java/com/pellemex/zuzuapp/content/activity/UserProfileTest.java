/*
 * Tests another user's profile page, BuinessVerfiDetailActivity: its facts, skills, media strip
 * and action buttons, how it differs on one's own profile, and the review area. Users and listings
 * are seeded through the OtherUserTest base. Each screen is reached by tapping a view and then
 * building the activity from the intent that started captured. started checks both the tap and the
 * target class in one step, so every navigation assertion goes through it.
 */
package com.pellemex.zuzuapp.content.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.pellemex.zuzuapp.chat.ui.ChatActivity;
import com.pellemex.zuzuapp.common.videoplay.MyFullVideo;
import com.pellemex.zuzuapp.personal.activity.PhotoIbumAcitivity;
import com.pellemex.zuzuapp.personal.activity.ReportActivity;
import com.pellemex.zuzuapp.personal.activity.UserInfoImgDetail;
import com.pellemex.zuzuapp.personal.view.PersonlItemView;
import com.weiyao.zuzuapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import zuzuserver.ZuzuServer;

/** View another user's profile, from a listing's owner card. */
public class UserProfileTest extends OtherUserTest {

	private static String text(View screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/**
	 * Reads from the application's shadow, so starts made from any activity or from the
	 * application context are caught. If the tap starts nothing, next is null and the class check
	 * throws.
	 */
	private static Intent started(View tapped, Class<?> expected) {
		tapped.performClick();
		Intent next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(expected.getName(), next.getComponent().getClassName());
		return next;
	}

	@Test
	public void theOwnerCardOpensTheirProfileWithFactsSkillsPhotosAndActions() {
		ZuzuServer.User owner = server.createUser("13900000311", "secret1", "阿琳");
		owner.area = 2;
		owner.height = 168;
		owner.horoscope = "1905";
		owner.introduction = "爱唱歌";
		owner.videoUrl = server.baseUrl() + "/files/video/1_me.mp4";
		owner.videoImg = server.baseUrl() + "/static/cover.png";
		owner.images.add(new Object[] { 77, server.baseUrl() + "/static/daily77.png" });
		ZuzuServer.Lease piano = lease(owner, "钢琴");
		signIn("13900000310", "我");

		NOrderObjecMessageActivity listing = openListing(piano);
		Intent open = started(listing.findViewById(R.id.rl_skill), BuinessVerfiDetailActivity.class);
		BuinessVerfiDetailActivity profile = Robolectric.buildActivity(BuinessVerfiDetailActivity.class, open).setup().get();
		waitUntil(() -> profile.infoBean != null);

		View root = profile.getWindow().getDecorView();
		assertEquals("阿琳", text(root, R.id.tv_marks_nickname));
		// The displayed id is 100000 plus the user id; for a user with id 5 the text is 租号：100005.
		assertEquals("租号：" + (100000 + owner.id), text(root, R.id.otheruser_text_zuzuid));
		assertEquals("V1手机认证", text(root, R.id.otheruser_text_reliability));
		assertEquals("爱唱歌", text(root, R.id.tv_sign));
		assertEquals("上海", ((PersonlItemView) profile.findViewById(R.id.item_city)).getOperator());
		assertEquals("168cm", ((PersonlItemView) profile.findViewById(R.id.item_heigh)).getOperator());
		assertEquals("狮子座", ((PersonlItemView) profile.findViewById(R.id.item_starsit)).getOperator());
		assertEquals("关注TA", label(profile.tableCare));
		assertTrue(profile.tableCare.isShown());
		ListView skills = profile.listSkill;
		assertEquals(1, skills.getAdapter().getCount());
		assertEquals("钢琴", text(skills.getAdapter().getView(0, null, skills), R.id.tv_skill_name));

		// media strip: head photo, video slot, then the daily photos, which open read-only
		RecyclerView strip = profile.findViewById(R.id.otheruser_recycleview_img);
		assertEquals(3, strip.getAdapter().getItemCount());
		// A RecyclerView creates no child views until it has been measured and laid out. A 2000 by
		// 300 area is enough for all three items, so getChildAt(1) and getChildAt(2) exist.
		strip.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
		strip.layout(0, 0, 2000, 300);
		Intent video = started(((ViewGroup) strip.getChildAt(1)).findViewById(R.id.userinfo_item_img), MyFullVideo.class);
		assertEquals(owner.videoUrl, video.getStringExtra("videoUrl"));
		Intent photos = started(((ViewGroup) strip.getChildAt(2)).findViewById(R.id.userinfo_item_img), UserInfoImgDetail.class);
		// The daily photo opens with type 1, and currNum 0 marks it as the first of the daily
		// photos.
		assertEquals(1, photos.getIntExtra("type", 0));
		assertEquals(0, photos.getIntExtra("currNum", -1));

		// The diary, report and chat buttons each pass the owner's identity, either the user id or
		// the chat id, to the screen they open.
		assertEquals(owner.id, started(profile.findViewById(R.id.btn_enter_daliy), AlbumDynamic.class).getIntExtra("_id", -1));
		assertEquals(owner.id, started(profile.findViewById(R.id.buiness_table_report), ReportActivity.class).getIntExtra("userID", -1));
		assertEquals(owner.personChatId, started(profile.findViewById(R.id.buiness_table_chat), ChatActivity.class).getStringExtra("chatId"));
	}

	@Test
	public void onMyOwnProfileTheActionsAreHiddenAndTheDiaryIsMyAlbum() {
		ZuzuServer.User me = signIn("13900000312", "我");
		BuinessVerfiDetailActivity profile = openProfile(me);
		// On one's own profile, the care, blacklist, chat and report actions are all not shown.
		for (int action : new int[] { R.id.buiness_table_care, R.id.buiness_table_blacklist, R.id.buiness_table_chat,
				R.id.buiness_table_report })
			assertFalse(profile.findViewById(action).isShown());
		// The diary button opens the user's own album screen instead of AlbumDynamic.
		started(profile.findViewById(R.id.btn_enter_daliy), PhotoIbumAcitivity.class);
	}

	@Test
	public void theReviewAreaOpensTheUsersReviewsOnlyWhenThereAreAny() {
		ZuzuServer.User owner = server.createUser("13900000313", "secret1", "阿琳");
		ZuzuServer.User fan = server.createUser("13900000314", "secret1", "小周");
		signIn("13900000315", "我");
		BuinessVerfiDetailActivity profile = openProfile(owner);
		profile.findViewById(R.id.rl_buiness_dicuzz).performClick();
		// With no reviews, the tap only shows a toast.
		assertEquals("暂无交易信用评价", ShadowToast.getTextOfLatestToast());
		// Nothing is started in that case.
		assertNull(shadowOf(profile).getNextStartedActivity());

		review(lease(owner, "钢琴"), fan, 5, "耐心", 0).tags = "准时,专业";
		BuinessVerfiDetailActivity again = openProfile(owner);
		assertEquals("好评(1)", text(again.getWindow().getDecorView(), R.id.tv_good_device));
		Intent open = started(again.findViewById(R.id.rl_buiness_dicuzz), BuinessDiscuzzDetail.class);
		BuinessDiscuzzDetail reviews = Robolectric.buildActivity(BuinessDiscuzzDetail.class, open).setup().get();
		// The impression grid gets its adapter once the reviews have loaded, so this wait also
		// covers buinesses and impresses.
		waitUntil(() -> reviews.impressGrid.getAdapter() != null);
		assertEquals(1, reviews.buinesses.size());
		assertEquals("耐心", reviews.buinesses.get(0).getMsg());
		assertEquals(2, reviews.impresses.size());
	}
}
