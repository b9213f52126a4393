/*
 * Checks a one-to-one chat. The peer's name must appear in the title and in the cached
 * conversation info, and the pre-delivered message is listed. Tapping the partner's avatar opens
 * their detail screen. A reply typed and sent appears as received on the peer's side, and a
 * further incoming message is added to the list.
 */
package com.pellemex.zuzuapp.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.pellemex.zuzuapp.common.utils.AppDataCache;
import com.pellemex.zuzuapp.content.activity.BuinessVerfiDetailActivity;

import java.util.List;

import org.junit.Test;

import zuzuserver.ZuzuServer;

/** Chatting one-to-one with a user. */
public class ChatTest extends ChatPartnerTest {

	@Test
	public void chatShowsThePartnerAndCarriesMessagesBothWays() throws Exception {
		ZuzuServer.User peer = server.createUser("13900000152", "secret1", "小红");
		ZuzuServer.User me = logIn("13900000052", "小明");
		// This message is delivered before the chat opens, so the list starts with one row.
		deliver(peer, me, "在吗");

		ChatFragment chat = openChat(peer);
		assertNotNull(viewWithText(chat.topView, "小红"));
		assertEquals("小红", AppDataCache.getConversition(peer.personChatId).getNickname());
		ListView list = messageList(chat);
		waitUntil(() -> list.getAdapter().getCount() == 1);
		find(list.getAdapter().getView(0, null, list), ImageView.class).performClick(); // the partner's avatar
		assertEquals(peer.id, started(chat.getActivity(), BuinessVerfiDetailActivity.class).getIntExtra("id", 0));

		EditText input = find(chat.getView(), EditText.class);
		input.setText("在的");
		((Button) viewWithText(chat.getView(), "发送")).performClick();
		// The peer's side is read right after the send click, without waiting.
		List<EMMessage> peersSide = messagesOf(peer, me);
		assertEquals("在的", ((EMTextMessageBody) peersSide.get(peersSide.size() - 1).getBody()).getMessage());
		assertEquals(EMMessage.Direct.RECEIVE, peersSide.get(peersSide.size() - 1).direct());

		deliver(peer, me, "好的");
		// Three rows are expected: the first incoming message, my reply and this new one.
		waitUntil(() -> list.getAdapter().getCount() == 3);
		assertNotNull(viewWithText(list.getAdapter().getView(2, null, list), "好的"));
	}
}
