package com.pellemex.zuzuapp.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import zuzuserver.ZuzuServer;

/** J54: the long-press menu of a chat message: copy, delete, forward. */
public class MessageMenuTest extends ChatPartnerTest {

	/** Long-presses the bubble showing this text and picks the menu entry; returns the menu screen. */
	private static ContextMenuActivity pick(ChatFragment chat, String text, String entry) {
		ListView list = messageList(chat);
		View row = null;
		for (int i = 0; row == null && i < list.getAdapter().getCount(); i++)
			row = viewWithText(list.getAdapter().getView(i, null, list), text);
		((View) row.getParent()).performLongClick();
		ShadowActivity.IntentForResult menuStart = startedForResult(chat.getActivity(), ContextMenuActivity.class);
		ContextMenuActivity menu = Robolectric.buildActivity(ContextMenuActivity.class, menuStart.intent).setup().get();
		viewWithText(menu.getWindow().getDecorView(), entry).performClick();
		assertTrue(menu.isFinishing());
		shadowOf(chat.getActivity()).receiveResult(menuStart.intent, shadowOf(menu).getResultCode(), shadowOf(menu).getResultIntent());
		return menu;
	}

	@Test
	public void messageIsCopiedDeletedAndForwarded() throws Exception {
		ZuzuServer.User peer = server.createUser("13900000155", "secret1", "同事");
		ZuzuServer.User me = logIn("13900000055", "我");
		deliver(peer, me, "会议改到三点");
		deliver(peer, me, "收到请回复");
		ChatFragment chat = openChat(peer);

		pick(chat, "会议改到三点", "复制");
		ClipboardManager clipboard = (ClipboardManager) chat.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("会议改到三点", clipboard.getText().toString());

		pick(chat, "会议改到三点", "删除");
		assertEquals(1, messagesOf(me, peer).size());
		waitUntil(() -> messageList(chat).getAdapter().getCount() == 1);

		pick(chat, "收到请回复", "转发");
		Intent forward = started(chat.getActivity(), ForwardMessageActivity.class);
		assertEquals(messagesOf(me, peer).get(0).getMsgId(), forward.getStringExtra("forward_msg_id"));
	}
}
