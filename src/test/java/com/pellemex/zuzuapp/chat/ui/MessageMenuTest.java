/*
 * Checks the long-press menu of a chat message. A helper finds the bubble with a given text,
 * long-presses it, picks an entry on the menu screen and hands the result back to the chat. Copy
 * must put the text on the clipboard, and delete must remove the message from both the stored
 * conversation and the list. Forward must lead through the contact picker to a chat with the
 * chosen friend. Both peer and friend are mutual friends of the logged-in user, so the picker
 * lists exactly two contacts.
 */
package com.pellemex.zuzuapp.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.hyphenate.chat.EMTextMessageBody;
import com.weiyao.zuzuapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import zuzuserver.ZuzuServer;

/** The long-press menu of a chat message: copy, delete, forward. */
public class MessageMenuTest extends ChatPartnerTest {

	/** Long-presses the bubble showing this text and picks the menu entry; returns the menu screen. */
	private static ContextMenuActivity pick(ChatFragment chat, String text, String entry) {
		ListView list = messageList(chat);
		View row = null;
		// Rows are scanned until one contains the text.
		for (int i = 0; row == null && i < list.getAdapter().getCount(); i++)
			row = viewWithText(list.getAdapter().getView(i, null, list), text);
		((View) row.getParent()).performLongClick();
		ShadowActivity.IntentForResult menuStart = startedForResult(chat.getActivity(), ContextMenuActivity.class);
		ContextMenuActivity menu = Robolectric.buildActivity(ContextMenuActivity.class, menuStart.intent).setup().get();
		viewWithText(menu.getWindow().getDecorView(), entry).performClick();
		assertTrue(menu.isFinishing());
		// The chat acts on the chosen entry only after the menu's result is handed back.
		shadowOf(chat.getActivity()).receiveResult(menuStart.intent, shadowOf(menu).getResultCode(), shadowOf(menu).getResultIntent());
		return menu;
	}

	@Test
	public void messageIsCopiedDeletedAndForwarded() throws Exception {
		ZuzuServer.User peer = server.createUser("13900000155", "secret1", "同事");
		ZuzuServer.User friend = server.createUser("13900000255", "secret1", "老王");
		ZuzuServer.User me = server.createUser("13900000055", "secret1", "我");
		for (ZuzuServer.User f : new ZuzuServer.User[] { peer, friend }) {
			me.friends.add(f.id);
			f.friends.add(me.id);
		}
		logIn(me);
		deliver(peer, me, "会议改到三点");
		deliver(peer, me, "收到请回复");
		ChatFragment chat = openChat(peer);

		pick(chat, "会议改到三点", "复制");
		ClipboardManager clipboard = (ClipboardManager) chat.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("会议改到三点", clipboard.getText().toString());

		pick(chat, "会议改到三点", "删除");
		// One of the two delivered messages is left in the stored conversation.
		assertEquals(1, messagesOf(me, peer).size());
		waitUntil(() -> messageList(chat).getAdapter().getCount() == 1);

		// forwarded to a friend: the friends answer at login made them the chat contacts
		pick(chat, "收到请回复", "转发");
		Intent forward = started(chat.getActivity(), ForwardMessageActivity.class);
		ForwardMessageActivity picker = Robolectric.buildActivity(ForwardMessageActivity.class, forward).setup().get();
		ListView contacts = picker.findViewById(R.id.list);
		assertEquals(2, contacts.getAdapter().getCount());
		// The order of the two contacts is not fixed, so the row holding "老王" is found before
		// clicking.
		int at = viewWithText(contacts.getAdapter().getView(0, null, contacts), "老王") != null ? 0 : 1;
		contacts.performItemClick(null, at, at);
		// The picker asks for confirmation, and its OK button starts the chat with the chosen
		// friend.
		viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), picker.getString(android.R.string.ok)).performClick();
		Intent target = started(picker, ChatActivity.class);
		assertEquals(friend.personChatId, target.getStringExtra("chatId"));
		// The forwarded message is in my conversation with the friend once that chat has been set
		// up.
		Robolectric.buildActivity(ChatActivity.class, target).setup();
		assertEquals("收到请回复", ((EMTextMessageBody) messagesOf(me, friend).get(0).getBody()).getMessage());
	}
}
