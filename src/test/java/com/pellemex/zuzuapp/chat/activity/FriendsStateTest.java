/*
 * Covers the friends' dynamics feed. A helper makes two users mutual friends and stores a
 * text-only dynamic for the friend on the server. The first test opens the feed, expects the
 * single dynamic, and checks that the stored dynamic count is updated. It then likes and unlikes
 * the dynamic, checking the server's praise set and the list item each time. The second test goes
 * through the post screen's result, which reloads the list, and makes sure liking still reaches
 * the server afterwards.
 */
package com.pellemex.zuzuapp.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pellemex.zuzuapp.AppTest;
import com.pellemex.zuzuapp.common.utils.PreferenceStore;
import com.pellemex.zuzuapp.personal.activity.AddDynamic;
import com.weiyao.zuzuapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import zuzuserver.ZuzuServer;

/** Friends' dynamics, and liking and unliking one. */
public class FriendsStateTest extends AppTest {

	/** Makes me and friend friends, and gives the friend a text-only dynamic. */
	private static ZuzuServer.Dynamic friendsDynamic(ZuzuServer.User me, ZuzuServer.User friend, int id, String text) {
		// The friendship is set on both users, and the dynamic belongs to the friend, so it shows
		// up in my friends' feed.
		me.friends.add(friend.id);
		friend.friends.add(me.id);
		ZuzuServer.Dynamic d = new ZuzuServer.Dynamic();
		d.id = id;
		d.userId = friend.id;
		d.dyname = text;
		// An empty images string makes this a text-only dynamic.
		d.images = "";
		// The dynamic is keyed by its id, which is the one the like requests refer to.
		server.dynamics.put(d.id, d);
		return d;
	}

	@Test
	public void friendsDynamicIsListedAndLikedThenUnliked() {
		ZuzuServer.User friend = server.createUser("13900000165", "secret1", "阿花");
		ZuzuServer.User me = logIn("13900000065", "我");
		ZuzuServer.Dynamic d = friendsDynamic(me, friend, 5001, "今天去爬山了");

		FriendsStateActivity screen = Robolectric.buildActivity(FriendsStateActivity.class).setup().get();
		waitUntil(() -> screen.friendsStates.size() == 1);
		// The stored count should equal the number of dynamics the feed listed, which is one here.
		waitUntil(() -> PreferenceStore.getInstance(screen).getInt("dynamicCount", 0) == 1); // the red dot is cleared
		View row = screen.adapter.getView(0, null, screen.listView);
		assertEquals("阿花", ((TextView) row.findViewById(R.id.item_user_name)).getText().toString());
		assertEquals("今天去爬山了", ((TextView) row.findViewById(R.id.item_shuoshuo_tv)).getText().toString());

		row.findViewById(R.id.item_zan_icon).performClick();
		waitUntil(() -> d.praise.contains(me.id));
		// The row is rendered again so that it reads the updated item; a row built before the like
		// would still show the old count.
		row = screen.adapter.getView(0, null, screen.listView);
		assertEquals("1", ((TextView) row.findViewById(R.id.item_zan_num)).getText().toString());

		row.findViewById(R.id.item_zan_icon).performClick();
		waitUntil(() -> d.praise.isEmpty());
		// Unliking resets both the count and the liked flag on the local item, not only the
		// server's set.
		assertEquals(0, screen.friendsStates.get(0).getPraiseCount());
		assertTrue(screen.friendsStates.get(0).getIspraise() == 0);
	}

	@Test
	public void afterPostingTheReloadedListStillLikes() {
		ZuzuServer.User friend = server.createUser("13900000166", "secret1", "阿草");
		ZuzuServer.User me = logIn("13900000066", "我");
		ZuzuServer.Dynamic d = friendsDynamic(me, friend, 5002, "新开的书店");

		FriendsStateActivity screen = Robolectric.buildActivity(FriendsStateActivity.class).setup().get();
		waitUntil(() -> screen.friendsStates.size() == 1);
		// The title bar's text button starts the post screen for a result.
		screen.findViewById(R.id.topview_text_ll).performClick();
		ShadowActivity.IntentForResult post = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(AddDynamic.class.getName(), post.intent.getComponent().getClassName());
		// Returning RESULT_OK with isUpdate set makes the feed reload. No new dynamic exists, so
		// the size stays at one.
		shadowOf(screen).receiveResult(post.intent, Activity.RESULT_OK, new Intent().putExtra("isUpdate", true));
		waitUntil(() -> screen.friendsStates.size() == 1);

		// Liking from the reloaded list must still reach the server for the same dynamic.
		screen.adapter.getView(0, null, screen.listView).findViewById(R.id.item_zan_icon).performClick();
		waitUntil(() -> d.praise.contains(me.id));
	}
}
