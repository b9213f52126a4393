/*
 * Tests the Messages tab of the main screen with one incoming chat and one friend's dynamic. The
 * base class supplies deliver, viewWithText and started. The test finds the conversation fragment
 * after switching tabs and checks the row for the sender, text and unread count. It then opens the
 * row, deletes it through the context menu handler, and finally taps the header shortcuts.
 */
package com.pellemex.zuzuapp.main.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.pellemex.zuzuapp.chat.activity.FriendListActivity;
import com.pellemex.zuzuapp.chat.activity.FriendsStateActivity;
import com.pellemex.zuzuapp.chat.activity.XiaoZuActivity;
import com.pellemex.zuzuapp.chat.ui.ChatActivity;
import com.pellemex.zuzuapp.chat.ui.ChatPartnerTest;
import com.pellemex.zuzuapp.main.MainActivity;
import com.weiyao.zuzuapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

import zuzuserver.ZuzuServer;

/** The Messages tab: conversations, the dynamics dot, opening and deleting a conversation. */
public class ConversationListTest extends ChatPartnerTest {

	@Test
	public void incomingChatIsListedOpenedAndDeleted() {
		ZuzuServer.User peer = server.createUser("13900000167", "secret1", "网友");
		ZuzuServer.User friend = server.createUser("13900000267", "secret1", "好友");
		ZuzuServer.User me = logIn("13900000067", "我");
		// Made mutual, so the user who posts the dynamic below is a friend of mine.
		me.friends.add(friend.id);
		friend.friends.add(me.id);
		ZuzuServer.Dynamic d = new ZuzuServer.Dynamic();
		d.id = 5101;
		d.userId = friend.id;
		d.dyname = "新动态";
		server.dynamics.put(d.id, d);
		deliver(peer, me, "约吗");

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.main_table_message).performClick();
		// The tab switch is a fragment transaction posted to the main looper. Idling runs it, so
		// the fragment exists before the lookup.
		shadowOf(Looper.getMainLooper()).idle();
		ConversationListFragment messages = (ConversationListFragment) main.getSupportFragmentManager().getFragments().stream()
				.filter(f -> f instanceof ConversationListFragment).findFirst().get();
		waitUntil(() -> messages.unreadMsgView.getVisibility() == View.VISIBLE); // a friend posted a dynamic
		ListView list = messages.conversationListView;
		assertEquals(2, list.getAdapter().getCount()); // the header rows, then the conversation
		View row = list.getAdapter().getView(1, null, list);
		assertNotNull(viewWithText(row, peer.personChatId));
		assertNotNull(viewWithText(row, "约吗"));
		// The unread count for the one delivered message.
		assertNotNull(viewWithText(row, "1"));

		list.performItemClick(row, 1, 0);
		assertEquals(peer.personChatId, started(main, ChatActivity.class).getStringExtra("chatId"));

		// getMenuInfo is overridden so the handler reads the conversation row at adapter position
		// 1 as the long-pressed item, as a real context menu would supply.
		RoboMenuItem delete = new RoboMenuItem(R.id.delete_message) {
			@Override
			public ContextMenu.ContextMenuInfo getMenuInfo() {
				return new AdapterView.AdapterContextMenuInfo(row, 1, 0);
			}
		};
		messages.onContextItemSelected(delete);
		assertFalse(EMClient.getInstance().chatManager().getAllConversations().containsKey(peer.personChatId));
		// Only the header row remains.
		assertEquals(1, list.getAdapter().getCount());

		messages.getView().findViewById(R.id.xiaozutuisong).performClick();
		started(main, XiaoZuActivity.class);
		messages.getView().findViewById(R.id.message_head_dynamic).performClick();
		started(main, FriendsStateActivity.class);
		viewWithText(messages.getView(), "好友").performClick();
		started(main, FriendListActivity.class);
	}
}
