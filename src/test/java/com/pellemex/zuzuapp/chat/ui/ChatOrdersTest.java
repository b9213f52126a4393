package com.pellemex.zuzuapp.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.pellemex.zuzuapp.content.activity.NPersonalMsgActivity;
import com.pellemex.zuzuapp.content.paycenter.DetailYueOrder;
import com.pellemex.zuzuapp.content.paycenter.OrderFixtures;
import com.weiyao.zuzuapp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import zuzuserver.ZuzuServer;

/** Booking the partner's listing and opening our orders from the chat's title bar. */
public class ChatOrdersTest extends ChatPartnerTest {

	@Test
	public void placeOrderOpensTheChosenListingAndMyOrdersOpenTheOrder() {
		ZuzuServer.User peer = server.createUser("13900000153", "secret1", "导游");
		ZuzuServer.Lease l = OrderFixtures.lease(server, peer, "导游", 8000, 102);
		ZuzuServer.User me = logIn("13900000053", "游客");
		// This order of mine on the peer's listing becomes the single entry of the my-orders
		// popup.
		ZuzuServer.Order o = OrderFixtures.order(server, l, me, 1);

		ChatFragment chat = openChat(peer);
		// Both lists load in the background after the chat opens, so the test waits until each has
		// one entry.
		waitUntil(() -> chat.downOrders.size() == 1 && chat.yueOrders.size() == 1);
		chat.getView().findViewById(R.id.chat_title_text_downorder).performClick();
		assertTrue(chat.downOrderPopup.isShowing());
		ListView leases = chat.downOrderPopup.getContentView().findViewById(R.id.pop_downorder_lv);
		// The listing is selected first; the invite button then uses that selection.
		leases.performItemClick(leases.getAdapter().getView(0, null, leases), 0, 0);
		chat.downOrderPopup.getContentView().findViewById(R.id.pop_downorder_btn_invite).performClick();
		Intent invite = started(chat.getActivity(), NPersonalMsgActivity.class);
		assertEquals(l.id, invite.getIntExtra("id", 0));
		// Inviting also dismisses the popup.
		assertTrue(!chat.downOrderPopup.isShowing());

		chat.getView().findViewById(R.id.chat_title_text_myyueorder).performClick();
		ListView orders = chat.yueOrderPopup.getContentView().findViewById(R.id.pop_yueorder_lv);
		orders.performItemClick(orders.getAdapter().getView(0, null, orders), 0, 0);
				// the order's provider (jid) is the partner, so it is one of my bookings
		Intent detail = started(chat.getActivity(), DetailYueOrder.class);
		assertEquals(o.id + "", detail.getStringExtra("orderId"));
		assertEquals(1, detail.getIntExtra("type", 0));
	}

	@Test
	public void partnerWithoutListingsHasNothingToBook() {
		ZuzuServer.User peer = server.createUser("13900000154", "secret1", "路人");
		logIn("13900000054", "游客");
		ChatFragment chat = openChat(peer);
		// The test waits for the loads to finish, so the toasts reflect empty results rather than
		// lists still loading.
		waitForRequests();
		chat.getView().findViewById(R.id.chat_title_text_downorder).performClick();
		assertEquals("暂无下单信息", ShadowToast.getTextOfLatestToast());
		chat.getView().findViewById(R.id.chat_title_text_myyueorder).performClick();
		assertEquals("暂无约单信息", ShadowToast.getTextOfLatestToast());
	}
}
