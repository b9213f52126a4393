/*
 * Tests the system-notice screen. Three notices are stored on the server, and an unread count of 3
 * is seeded before the screen opens. Opening the screen must reset that count at once and then
 * list the notices with the newest first. A long press deletes one notice after confirmation, and
 * the title bar's clear button removes the rest. A second clear on the empty list only shows a
 * toast.
 */
package com.pellemex.zuzuapp.chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.pellemex.zuzuapp.AppTest;
import com.pellemex.zuzuapp.common.utils.PreferenceStore;
import com.pellemex.zuzuapp.content.paycenter.OrderFixtures;
import com.weiyao.zuzuapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import zuzuserver.ZuzuServer;

/** System notices: reading, deleting one, clearing all. */
public class XiaoZuTest extends AppTest {

	/**
	 * Adds a notice for one user while holding the server object's lock, as other reads of the
	 * server's collections in these tests do. Ids are 4000 plus the current count, so three
	 * notices added in a row get 4000, 4001 and 4002.
	 */
	private static void notice(ZuzuServer.User to, String text) {
		synchronized (server) {
			ZuzuServer.Notice n = new ZuzuServer.Notice();
			n.id = 4000 + server.notices.size();
			n.userId = to.id;
			n.content = text;
			server.notices.add(n);
		}
	}

	@Test
	public void noticesAreDeletedOneByOneThenCleared() {
		ZuzuServer.User me = logIn("13900000066", "我");
		notice(me, "您的提问已有回答");
		notice(me, "欢迎使用");
		notice(me, "认证已通过");
		PreferenceStore.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).putInt2("unread_xiaozu", 3);

		XiaoZuActivity screen = Robolectric.buildActivity(XiaoZuActivity.class).setup().get();
		// The count is already zero when setup returns, before the notices have loaded.
		assertEquals(0, PreferenceStore.getInstance(screen).getInt("unread_xiaozu", -1));
		waitUntil(() -> screen.messages.size() == 3);
		View first = screen.adapter.getView(0, null, screen.listView);
		// Row 0 shows the last notice added, so the list runs newest first.
		assertEquals("认证已通过", ((TextView) first.findViewById(R.id.tv_notice_content)).getText().toString());

		// Long-pressing row 0 targets "认证已通过", the notice the following checks expect to be gone.
		screen.listView.getOnItemLongClickListener().onItemLongClick(screen.listView, first, 0, 0);
		OrderFixtures.confirmDialog("是否删除此条推送消息？");
		waitUntil(() -> "该条消息删除成功".equals(ShadowToast.getTextOfLatestToast()));
		waitUntil(() -> screen.messages.size() == 2);
		assertEquals(2, server.notices.size());
		assertTrue(server.notices.stream().noneMatch(n -> "认证已通过".equals(n.content)));

		viewWithText(screen.findViewById(R.id.topview), "清空").performClick();
		OrderFixtures.confirmDialog("是否清空所有推送消息");
		waitUntil(() -> "推送消息已清空".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(server.notices.isEmpty());
		waitUntil(() -> screen.messages.isEmpty());
		// With nothing left, clear shows a toast instead of asking for confirmation.
		viewWithText(screen.findViewById(R.id.topview), "清空").performClick();
		assertEquals("目前还没有推送消息可以清空", ShadowToast.getTextOfLatestToast());
	}
}
