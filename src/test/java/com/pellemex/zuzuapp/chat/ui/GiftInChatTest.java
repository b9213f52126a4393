/*
 * Tests sending a virtual gift from the chat. A helper opens the chat's extend menu, clicks the
 * gift item and captures the gift screen's start intent. The first test pays for a gift in coins
 * and hands the result back to the chat, which posts a gift message. It then checks the balance,
 * the peer's gift count and the message's attributes. The second test picks a gift while holding
 * no coins and expects an offer to buy coins.
 */
package com.pellemex.zuzuapp.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.pellemex.zuzuapp.content.paycenter.OrderFixtures;
import com.pellemex.zuzuapp.personal.zuzugift.GiveGiftActivity;
import com.pellemex.zuzuapp.personal.zuzugift.ZuzuIconActivty;
import com.weiyao.zuzuapp.R;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import zuzuserver.ZuzuServer;

/** Sending a virtual gift from the chat, paid in zuzu coins. */
public class GiftInChatTest extends ChatPartnerTest {

	/** Opens the gift screen from the chat's extend menu, as its "礼物" item does. */
	private static ShadowActivity.IntentForResult openGifts(ChatFragment chat) {
		// The "+" button shows the extend menu. Its grid is then found among the visible
		// GridViews, and the last visible one found is used.
		viewWithText(chat.getView(), "+").performClick();
		GridView menu = null;
		for (GridView g : grids(chat.getView()))
			if (g.getVisibility() == android.view.View.VISIBLE)
				menu = g;
		// The menu item whose adapter id is 13 is the one clicked.
		for (int i = 0; i < menu.getAdapter().getCount(); i++)
			if (menu.getAdapter().getItemId(i) == 13)
				menu.performItemClick(menu.getAdapter().getView(i, null, menu), i, 13);
		return startedForResult(chat.getActivity(), GiveGiftActivity.class);
	}

	/**
	 * Collects GridViews in tree order. A GridView found is not searched further, and other list
	 * views are skipped, so grids inside list rows are never collected.
	 */
	private static List<GridView> grids(android.view.View root) {
		List<GridView> l = new java.util.ArrayList<>();
		if (root instanceof GridView)
			l.add((GridView) root);
		else if (root instanceof android.view.ViewGroup && !(root instanceof AbsListView))
			for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++)
				l.addAll(grids(((android.view.ViewGroup) root).getChildAt(i)));
		return l;
	}

	@Test
	public void chosenGiftIsPaidInCoinsAndPostedInTheChat() throws Exception {
		ZuzuServer.User peer = server.createUser("13900000156", "secret1", "女神");
		ZuzuServer.User me = logIn("13900000056", "我");
		me.zzb = 12;
		ChatFragment chat = openChat(peer);

		ShadowActivity.IntentForResult start = openGifts(chat);
		GiveGiftActivity gifts = Robolectric.buildActivity(GiveGiftActivity.class, start.intent).setup().get();
		TextView coins = gifts.findViewById(R.id.zuzucoutn);
		waitUntil(() -> "租租币：12".equals(coins.getText().toString()));
		gifts.findViewById(R.id.givegift_btn_submit).performClick();
		// Submitting before any gift is chosen only shows a toast.
		assertEquals("请选择礼物", ShadowToast.getTextOfLatestToast());
		GridView grid = gifts.findViewById(R.id.gv_gift);
		grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2); // 蛋糕, 10 coins
		gifts.findViewById(R.id.givegift_btn_submit).performClick();
		assertTrue(gifts.isFinishing());
		// The gift screen's result is handed to the chat by hand, and the chat sends the gift only
		// once it receives that result.
		shadowOf(chat.getActivity()).receiveResult(start.intent, shadowOf(gifts).getResultCode(), shadowOf(gifts).getResultIntent());

		// The gift at grid position 2 is counted under gift id 3 on the peer.
		waitUntil(() -> peer.gifts.getOrDefault(3, 0) == 1);
		assertEquals(2, me.zzb);
		waitUntil(() -> {
			try {
				// messagesOf throws a checked exception, which a lambda cannot pass on, so it is
				// wrapped in an AssertionError.
				return messagesOf(peer, me).size() == 1;
			} catch (Exception e) {
				throw new AssertionError(e);
			}
		});
		EMMessage gift = messagesOf(peer, me).get(0);
		// The message body is the text "礼物", and the gift's name and id travel as message
		// attributes.
		assertEquals("礼物", ((EMTextMessageBody) gift.getBody()).getMessage());
		assertEquals("蛋糕", gift.getStringAttribute("giftName", null));
		assertEquals(3, gift.getIntAttribute("giftId", 0));
	}

	@Test
	public void giftDearerThanMyCoinsOffersToBuyCoins() {
		ZuzuServer.User peer = server.createUser("13900000256", "secret1", "男神");
		// This user's coin balance is never set, so even the cheapest gift is unaffordable.
		logIn("13900000356", "我");
		ChatFragment chat = openChat(peer);
		GiveGiftActivity gifts = Robolectric.buildActivity(GiveGiftActivity.class, openGifts(chat).intent).setup().get();
		GridView grid = gifts.findViewById(R.id.gv_gift);
		waitUntil(() -> grid.getAdapter() != null);
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0); // 鲜花, 1 coin; I have none
		gifts.findViewById(R.id.givegift_btn_submit).performClick();
		OrderFixtures.confirmDialog("租租币不足，是否立即购买租租币？");
		started(gifts, ZuzuIconActivty.class);
		// The gift screen stays open while the coin screen is started.
		assertTrue(!gifts.isFinishing());
	}
}
