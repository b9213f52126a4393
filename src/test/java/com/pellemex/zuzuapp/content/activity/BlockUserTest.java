/*
 * Checks blocking from another user's profile across the server, AppDataCache and the chat
 * client's blacklist. The label on tableBlacklist follows the state, and each tap asks for
 * confirmation first. A request the server refuses must leave all three places unchanged.
 */
package com.pellemex.zuzuapp.content.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hyphenate.chat.EMClient;
import com.pellemex.zuzuapp.common.utils.AppDataCache;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import zuzuserver.ZuzuServer;

/** Blacklist and un-blacklist a user from their profile. */
public class BlockUserTest extends OtherUserTest {

	/**
	 * Asks the chat client for its server-side blacklist; a checked exception becomes an
	 * AssertionError, so the call fits in a waitUntil lambda and fails the test.
	 */
	private static boolean chatBlocks(String chatId) {
		try {
			return EMClient.getInstance().contactManager().getBlackListFromServer().contains(chatId);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	@Test
	public void blockingAndUnblockingReachesServerCacheAndChat() {
		ZuzuServer.User pest = server.createUser("13900000331", "secret1", "烦人");
		ZuzuServer.User me = signIn("13900000330", "我");
		BuinessVerfiDetailActivity profile = openProfile(pest);
		assertEquals("拉黑", label(profile.tableBlacklist));

		profile.tableBlacklist.performClick();
		// The dialog is confirmed and its message returned, so the text can be checked.
		assertEquals("拉黑后将屏蔽对方的聊天信息，是否拉黑？", confirmLatestDialog());
		waitUntil(() -> "加入黑名单成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(me.blacks.contains(pest.id));
		assertTrue(AppDataCache.isBlacklisted(pest.id + ""));
		assertEquals("移出黑名单", label(profile.tableBlacklist));
		// The chat blacklist changes after the app's own request, so the test waits for it.
		waitUntil(() -> chatBlocks(pest.personChatId));
		// the next visit knows it from the cache
		assertEquals("移出黑名单", label(openProfile(pest).tableBlacklist));

		profile.tableBlacklist.performClick();
		assertEquals("确认将对方从黑名单中移出吗？", confirmLatestDialog());
		waitUntil(() -> "移出黑名单成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(me.blacks.isEmpty());
		assertFalse(AppDataCache.isBlacklisted(pest.id + ""));
		assertEquals("拉黑", label(profile.tableBlacklist));
		waitUntil(() -> !chatBlocks(pest.personChatId));
	}

	@Test
	public void aRefusedBlockChangesNothingOnTheDevice() {
		ZuzuServer.User pest = server.createUser("13900000332", "secret1", "烦人");
		ZuzuServer.User me = signIn("13900000333", "我");
		// Makes the add-black request for this user fail; the test expects this message as the
		// toast.
		server.failures.put("/black/addBlack/" + pest.id, "操作失败");
		BuinessVerfiDetailActivity profile = openProfile(pest);
		profile.tableBlacklist.performClick();
		confirmLatestDialog();
		waitUntil(() -> "操作失败".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(AppDataCache.isBlacklisted(pest.id + ""));
		assertEquals("拉黑", label(profile.tableBlacklist));
		// The chat blacklist is read at once, because nothing should have asked it to change.
		assertFalse(chatBlocks(pest.personChatId));
		assertTrue(me.blacks.isEmpty());
	}
}
