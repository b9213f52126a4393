/*
 * Checks removing a friend from the friends list. The friendship is made on both sides on the
 * server, and the app's friend cache is reloaded so it knows the friend. A message is delivered so
 * that a conversation exists. Long-pressing the friend's row opens a confirm dialog. Ticking its
 * checkbox and confirming must clear the friendship on both sides of the server, the local list,
 * the cache and the chat conversation.
 */
package com.pellemex.zuzuapp.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.pellemex.zuzuapp.chat.ui.ChatPartnerTest;
import com.pellemex.zuzuapp.common.utils.AppDataCache;
import com.weiyao.zuzuapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import zuzuserver.ZuzuServer;

/** My friends list, and removing a friend with our conversation. */
public class FriendListTest extends ChatPartnerTest {

	@Test
	public void removedFriendLeavesBothListsAndTheConversationGoes() {
		ZuzuServer.User friend = server.createUser("13900000159", "secret1", "老王");
		ZuzuServer.User me = logIn("13900000059", "我");
		me.friends.add(friend.id);
		friend.friends.add(me.id);
		// The cache was filled at login, before the friendship existed, so it has to be reloaded
		// after the server lists are changed.
		AppDataCache.loadFriends(); // as at login, now that the server has the friend
		// The cache is queried with the id as a string, hence the concatenation with an empty
		// string.
		waitUntil(() -> AppDataCache.isFriend(friend.id + ""));
		deliver(friend, me, "周末钓鱼去");

		FriendListActivity screen = Robolectric.buildActivity(FriendListActivity.class).setup().get();
		waitUntil(() -> screen.friendList.size() == 1);
		View row = screen.listView.getAdapter().getView(1, null, screen.listView); // row 0 is the requests header
		assertEquals("老王", ((TextView) row.findViewById(R.id.friends_name)).getText().toString());

		// The long press uses position 1 to match the friend row, since the header takes position
		// 0.
		screen.listView.getOnItemLongClickListener().onItemLongClick(screen.listView, row, 1, 1);
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertEquals("删除好友\"老王\",同时将我从对方好友列表删除,不再接收此人的消息。",
				((TextView) confirm.findViewById(R.id.dialog_deletefriend_text_content)).getText().toString());
		((CheckBox) confirm.findViewById(R.id.dialog_deletefriend_checkbox)).setChecked(true);
		confirm.findViewById(R.id.dialog_deletefriend_confirm).performClick();

		waitUntil(() -> screen.friendList.isEmpty());
		// The server drops the link on both sides, not only from my own list.
		assertTrue(me.friends.isEmpty());
		assertFalse(friend.friends.contains(me.id));
		assertFalse(AppDataCache.isFriend(friend.id + ""));
		// The conversation with the removed friend, keyed by their chat id, no longer exists in
		// the chat client.
		assertFalse(EMClient.getInstance().chatManager().getAllConversations().containsKey(friend.personChatId));
	}
}
