/*
 * Plants friend requests straight into the replacement server and checks that the requests screen
 * lists them, and that accepting or rejecting one updates the server's records, the app's friends
 * cache and the friends list. Each test logs in as the receiver, builds ApplyFriendsActivity and
 * waits for its background load before reading rows. Results go back to the friends list by hand
 * through receiveResult, after the requests screen has set them on back press. The last test
 * counts adapter change notices to show that rows are cleared even when the reload cannot reach
 * the server.
 */
package com.pellemex.zuzuapp.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.TextView;

import com.pellemex.zuzuapp.chat.ui.ChatPartnerTest;
import com.pellemex.zuzuapp.common.utils.AppDataCache;
import com.weiyao.zuzuapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import zuzuserver.ZuzuServer;

/** Answering incoming friend requests, reached from the friends list header. */
public class ApplyFriendsTest extends ChatPartnerTest {

	/**
	 * Adds a pending request as if the asker had sent it. Ids follow the list size, so the first
	 * request gets 6000 and the next 6001. The lock keeps the size read and the add together while
	 * server threads may read the list. The greeting goes into friendname and may be null.
	 */
	private static ZuzuServer.FriendApply apply(ZuzuServer.User from, ZuzuServer.User to, String greeting) {
		synchronized (server) {
			ZuzuServer.FriendApply f = new ZuzuServer.FriendApply();
			f.id = 6000 + server.friendApplies.size();
			f.fromId = from.id;
			f.toId = to.id;
			f.friendname = greeting;
			server.friendApplies.add(f);
			return f;
		}
	}

	@Test
	public void acceptedRequestMakesUsFriendsAndTheListReloads() {
		ZuzuServer.User asker = server.createUser("13900000160", "secret1", "新朋友");
		ZuzuServer.User me = logIn("13900000060", "我");
		// Fills the friends cache while the two users are still strangers, so the isFriend check
		// below can only pass through the accept.
		AppDataCache.loadFriends();
		ZuzuServer.FriendApply f = apply(asker, me, "一起打球吧");

		FriendListActivity friends = Robolectric.buildActivity(FriendListActivity.class).setup().get();
		// Lets the friends list finish its own load before its adapter is read.
		waitForRequests();
		friends.listView.getAdapter().getView(0, null, friends.listView).performClick(); // the requests header
		ShadowActivity.IntentForResult start = startedForResult(friends, ApplyFriendsActivity.class);
		ApplyFriendsActivity requests = Robolectric.buildActivity(ApplyFriendsActivity.class, start.intent).setup().get();
		// The requests come from a background HTTP call, so the list is polled until the one
		// planted request has arrived.
		waitUntil(() -> requests.applyList.size() == 1);
		View row = requests.adapter.getView(0, null, requests.listView);
		assertEquals("新朋友", ((TextView) row.findViewById(R.id.activity_friend_news_item_name)).getText().toString());
		assertEquals("一起打球吧", ((TextView) row.findViewById(R.id.tv_reqContent)).getText().toString());

		row.findViewById(R.id.activity_friend_news_item_yes).performClick();
		// The toast is shown from the accept call's callback, so the server's records can be
		// checked after it appears.
		waitUntil(() -> "同意好友请求".equals(ShadowToast.getTextOfLatestToast()));
		// Status 1 is what the server holds after an accept; the rejection test expects 2.
		assertEquals(1, f.status);
		assertTrue(me.friends.contains(asker.id) && asker.friends.contains(me.id));
		assertTrue(AppDataCache.isFriend(asker.id + ""));
		// The row view is built again so that it shows the adapter's state after the accept.
		row = requests.adapter.getView(0, null, requests.listView);
		assertEquals("已接受", ((TextView) row.findViewById(R.id.activity_friend_news_item_state)).getText().toString());

		requests.onBackPressed();
		// The result that the back press set is delivered to the friends list, which then reloads
		// and should show the new friend.
		shadowOf(friends).receiveResult(start.intent, shadowOf(requests).getResultCode(), shadowOf(requests).getResultIntent());
		waitUntil(() -> friends.friendList.size() == 1);
		assertEquals(asker.id, friends.friendList.get(0).get_id());
	}

	@Test
	public void rejectedRequestLeavesUsStrangers() {
		ZuzuServer.User asker = server.createUser("13900000161", "secret1", "推销员");
		ZuzuServer.User me = logIn("13900000061", "我");
		// A null greeting checks that a request without text still loads and can be rejected.
		ZuzuServer.FriendApply f = apply(asker, me, null);
		ApplyFriendsActivity requests = Robolectric.buildActivity(ApplyFriendsActivity.class).setup().get();
		waitUntil(() -> requests.applyList.size() == 1);
		requests.adapter.getView(0, null, requests.listView).findViewById(R.id.activity_friend_news_item_no).performClick();
		waitUntil(() -> "拒绝好友请求".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(2, f.status);
		assertFalse(me.friends.contains(asker.id));
	}

	@Test
	public void aNewIntentThatCannotReloadLeavesNoStaleRows() {
		ZuzuServer.User me = logIn("13900000062", "我");
		apply(server.createUser("13900000162", "secret1", "路人"), me, "你好");
		ActivityController<ApplyFriendsActivity> screen = Robolectric.buildActivity(ApplyFriendsActivity.class).setup();
		ApplyFriendsActivity requests = screen.get();
		waitUntil(() -> requests.applyList.size() == 1);
		// A one-slot array lets the anonymous observer count the notices.
		int[] redraws = { 0 };
		requests.adapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				redraws[0]++;
			}
		});
		// the list is told that its rows are gone, though the reload fails
		withoutNetwork(() -> screen.newIntent(new Intent()));
		// Exactly one notice is expected. None would mean the old row stayed shown.
		assertEquals(1, redraws[0]);
	}
}
