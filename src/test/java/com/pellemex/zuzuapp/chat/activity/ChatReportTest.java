/*
 * Exercises reporting a chat partner. The first test runs the whole path: a peer's messages are
 * delivered to the logged-in user, and the chat's report button leads to the type list. The chosen
 * type travels in the intent to the report screen, one message is ticked as evidence, and the
 * complaint the server recorded is checked field by field. Each screen is built from the intent
 * the previous one started, so the steps must run in this order. The second test opens the report
 * screen with no conversation and expects a toast and an immediate close.
 */
package com.pellemex.zuzuapp.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.pellemex.zuzuapp.chat.ui.ChatFragment;
import com.pellemex.zuzuapp.chat.ui.ChatPartnerTest;
import com.weiyao.zuzuapp.R;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import zuzuserver.ZuzuServer;

/** Reporting a chat partner with ticked messages as evidence. */
public class ChatReportTest extends ChatPartnerTest {

	@Test
	public void tickedMessagesAreSentWithTheChosenType() {
		ZuzuServer.User peer = server.createUser("13900000157", "secret1", "骗子");
		ZuzuServer.User me = logIn("13900000057", "我");
		// Both messages are delivered before the chat opens, so the report screen later finds
		// exactly these two in the history.
		deliver(peer, me, "先转账给我");
		deliver(peer, me, "你好");
		ChatFragment chat = openChat(peer);
		viewWithText(chat.getView(), "举报").performClick();
		// The started helper skips any screens queued by the login and returns the intent aimed at
		// the type list.
		Intent toTypes = started(chat.getActivity(), SelectReportType.class);

		SelectReportType types = Robolectric.buildActivity(SelectReportType.class, toTypes).setup().get();
		ListView typeList = types.findViewById(R.id.reporttype_lv);
		// The type list fills in after a load, so the click waits until all six entries exist;
		// otherwise position 2 might not be there yet.
		waitUntil(() -> typeList.getAdapter() != null && typeList.getAdapter().getCount() == 6);
		typeList.performItemClick(typeList.getAdapter().getView(2, null, typeList), 2, 2); // 欺诈骗钱
		Intent toReport = started(types, ChatReportActivity.class);
		// The type chosen at position 2 arrives as the integer extra "type", which the server
		// later stores unchanged.
		assertEquals(603, toReport.getIntExtra("type", 0));

		ChatReportActivity report = Robolectric.buildActivity(ChatReportActivity.class, toReport).setup().get();
		ListView messages = report.findViewById(R.id.chat_history_lv);
		// The history shows both delivered messages, and row 0 holds the earlier one.
		assertEquals(2, messages.getAdapter().getCount());
		View first = messages.getAdapter().getView(0, null, messages);
		assertEquals("先转账给我", ((TextView) first.findViewById(R.id.report_item_text_content)).getText().toString());
		((CheckBox) first.findViewById(R.id.report_item_cb)).setChecked(true);
		viewWithText(report.findViewById(R.id.chat_history_topview), "提交").performClick();

		waitUntil(() -> "举报提交成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(report.isFinishing());
		// The complaint this submit added is the last one in the server's list.
		Map<String, Object> sent = server.complaints.get(server.complaints.size() - 1);
		assertEquals(peer.id, sent.get("beComplainUser"));
		// The content is the ticked texts, each followed by a comma. With one ticked message the
		// result is its text plus a trailing comma, and the unticked "你好" is left out.
		assertEquals("先转账给我,", sent.get("content"));
		assertEquals(603, sent.get("type"));
		assertEquals(me.id, sent.get("from"));
	}

	@Test
	public void noChatHistoryClosesTheReport() {
		ZuzuServer.User peer = server.createUser("13900000158", "secret1", "陌生人");
		logIn("13900000058", "我");
		// Nothing is delivered here, so the conversation with this peer is empty. The intent
		// carries the same chatId and userId extras the chat would pass.
		ChatReportActivity report = Robolectric.buildActivity(ChatReportActivity.class,
				new Intent().putExtra("chatId", peer.personChatId).putExtra("userId", peer.id)).setup().get();
		assertEquals("暂无聊天信息", ShadowToast.getTextOfLatestToast());
		assertTrue(report.isFinishing());
	}
}
