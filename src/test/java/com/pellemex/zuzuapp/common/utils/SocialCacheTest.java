/*
 * Checks what the app caches about other users after login, with the test server's users as the
 * source. The first test seeds a friendship and a block on the server before login, then waits
 * until the cache reports both. The second delivers a chat message from a user with no
 * conversation yet. It then checks the unread badge, the nickname fetched for the new conversation
 * and the copy saved in the local database.
 */
package com.pellemex.zuzuapp.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.pellemex.zuzuapp.AppTest;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.database.ConversitionDao;
import com.pellemex.zuzuapp.database.DbManager;
import com.pellemex.zuzuapp.main.MainActivity;
import com.weiyao.zuzuapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import zuzuserver.ZuzuServer;

/** After login the app keeps the friends, the blacklist and the chat partners' names at hand. */
public class SocialCacheTest extends AppTest {

	@Test
	public void friendsAndBlacklistAreLoadedAtLogin() {
		ZuzuServer.User me = server.createUser("13800000051", "secret1", "Lea");
		ZuzuServer.User friend = server.createUser("13800000052", "secret1", "Max");
		ZuzuServer.User blocked = server.createUser("13800000053", "secret1", "Ned");
		// The friendship is added on both users and the block only on my side; both lists are
		// changed while holding the server's lock.
		synchronized (server) {
			me.friends.add(friend.id);
			friend.friends.add(me.id);
			me.blacks.add(blocked.id);
		}
		logIn("13800000051", "Lea");
		// The cache is asked by id as text, so each numeric id is turned into a string first.
		waitUntil(() -> AppDataCache.isFriend(friend.id + "") && AppDataCache.isBlacklisted(blocked.id + ""));

		// Each list holds only its own user: the blocked user is no friend, and the friend is not
		// blacklisted.
		assertFalse(AppDataCache.isFriend(blocked.id + ""));
		assertFalse(AppDataCache.isBlacklisted(friend.id + ""));
	}

	@Test
	public void aMessageFromANewPartnerCountsAndFetchesTheirName() {
		ZuzuServer.User partner = server.createUser("13800000054", "secret1", "Olga");
		ZuzuServer.User me = logIn("13800000055", "Pia");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The message tab is opened before the message arrives, so the badge read later belongs to
		// a screen that is already built.
		main.findViewById(R.id.main_table_message).performClick();

		EMMessage hello = EMMessage.createTxtSendMessage("你好", me.personChatId);
		// The message is addressed to me but marked as coming from the partner, so it arrives from
		// someone with no conversation yet.
		hello.setFrom(partner.personChatId);
		EMClient.getInstance().chatManager().sendMessage(hello);
		// A conversation entry appears only once the message has been handled, so the checks below
		// wait for it.
		waitUntil(() -> AppDataCache.getConversition(partner.personChatId) != null);

		TextView badge = main.findViewById(R.id.main_unread_msg_number);
		assertEquals(View.VISIBLE, badge.getVisibility());
		assertEquals("1", badge.getText().toString());
		assertEquals("Olga", AppDataCache.getConversition(partner.personChatId).getNickname());
		// kept in the phone's database for the next start
		assertTrue(ConversitionDao.getInstance(DbManager.getInstance(main))
				.getConversitionsByUser(GlobalApplication.getInstance().getLoginUser().get_id()).containsKey(partner.personChatId));
	}
}
