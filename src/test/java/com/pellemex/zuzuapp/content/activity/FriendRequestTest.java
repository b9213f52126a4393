/*
 * Tests sending a friend request from the verification screen. request builds the screen for the
 * target user, types the message and presses send. Each test then checks the toast and the
 * server's friendApplies list. The length limit is enforced on the screen before any request is
 * made, while a second request to a user who has not yet answered is refused by the server.
 */
package com.pellemex.zuzuapp.content.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.pellemex.zuzuapp.AppTest;
import com.weiyao.zuzuapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import zuzuserver.ZuzuServer;

/** Sending a friend request with a short message. */
public class FriendRequestTest extends AppTest {

	private static FriendVerification request(ZuzuServer.User to, String message) {
		FriendVerification screen = Robolectric.buildActivity(FriendVerification.class, new Intent().putExtra("userId", to.id))
				.setup().get();
		((EditText) screen.findViewById(R.id.et_verification_message)).setText(message);
		screen.findViewById(R.id.bt_send).performClick();
		return screen;
	}

	@Test
	public void requestWithMessageReachesTheOtherUser() {
		ZuzuServer.User other = server.createUser("13900000162", "secret1", "小李");
		ZuzuServer.User me = logIn("13900000062", "我");
		FriendVerification screen = request(other, "我是你的同学");
		waitUntil(() -> "好友添加请求发送成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(screen.isFinishing());
		// The newest application is the last one in the list, so the test reads the tail.
		ZuzuServer.FriendApply f = server.friendApplies.get(server.friendApplies.size() - 1);
		assertEquals(me.id, f.fromId);
		assertEquals(other.id, f.toId);
		assertEquals("我是你的同学", f.friendname);
	}

	@Test
	public void messageOverFifteenCharactersIsRefused() {
		ZuzuServer.User other = server.createUser("13900000163", "secret1", "小张");
		logIn("13900000063", "我");
		int before = server.friendApplies.size();
		// Sixteen characters, one over the limit. The toast is checked at once, and
		// waitForRequests then shows that no application reached the server.
		request(other, "一二三四五六七八九十一二三四五六");
		assertEquals("不能超过15个字", ShadowToast.getTextOfLatestToast());
		waitForRequests();
		assertEquals(before, server.friendApplies.size());
	}

	@Test
	public void secondRequestWhilePendingShowsTheServersMessage() {
		ZuzuServer.User other = server.createUser("13900000164", "secret1", "小赵");
		logIn("13900000064", "我");
		// An empty message is accepted and leaves a pending request, so the second request meets
		// the server's refusal.
		request(other, "");
		waitUntil(() -> "好友添加请求发送成功".equals(ShadowToast.getTextOfLatestToast()));
		request(other, "再加一次");
		waitUntil(() -> "已发送过好友请求，请等待对方确认".equals(ShadowToast.getTextOfLatestToast()));
	}
}
