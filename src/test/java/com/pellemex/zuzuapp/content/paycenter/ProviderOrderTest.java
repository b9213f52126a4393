/*
 * Tests the provider's order detail screen, DetailZuOrder, in each state the provider acts on. It
 * covers accepting a new order, confirming the service done, agreeing to a refund, and refusing an
 * order that changed under the screen. orderReceived logs in as the owner of a 5000-cent listing
 * and seeds an order from a customer named Tom. open builds the screen and waits for that name.
 * text is also used by CustomerOrderTest.
 */
package com.pellemex.zuzuapp.content.paycenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pellemex.zuzuapp.AppTest;
import com.weiyao.zuzuapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import zuzuserver.ZuzuServer;

/** The provider handles an order received: accept, confirm the service done, answer a refund request. */
public class ProviderOrderTest extends AppTest {

	@Test
	public void theProviderAcceptsANewOrder() {
		ZuzuServer.Order o = orderReceived("13800138400", 0);
		DetailZuOrder screen = open(o);
		assertEquals("对方发起约单，请及时接受。", text(screen, R.id.detailzuorder_text_remind));
		// The 5000-cent price shows as ￥50.0.
		assertEquals("￥50.0", ((com.pellemex.zuzuapp.personal.view.PersonlItemView) screen
				.findViewById(R.id.detailzuorder_item_msg_price)).getOperator());
		// The confirm-done button stays hidden until the order has been accepted.
		assertEquals(View.GONE, screen.findViewById(R.id.detailzuorder_btn_ensure).getVisibility());

		screen.findViewById(R.id.detailzuorder_btn_agree).performClick();
		waitUntil(screen::isFinishing);
		assertEquals("已同意对方邀请", ShadowToast.getTextOfLatestToast());
		assertEquals(1, o.status);
		// The update flag in the result tells the screen that started this one to refresh.
		assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("update", false));
	}

	@Test
	public void afterTheServiceTheProviderAsksForPaymentPastTheWarning() {
		ZuzuServer.Order o = orderReceived("13800138401", 1);
		DetailZuOrder screen = open(o);
		// Status 1 is an accepted order; confirming the service moves it to -1, which is where the
		// customer can pay.
		screen.findViewById(R.id.detailzuorder_btn_ensure).performClick();
		OrderFixtures.confirmDialog("如果没有完成服务，经对方举报查证后，此单交易金额全部退款给对方。");
		waitUntil(screen::isFinishing);
		assertEquals("已确认完成该笔订单", ShadowToast.getTextOfLatestToast());
		assertEquals(-1, o.status);
	}

	@Test
	public void agreeingToARefundReturnsTheMoneyToTheCustomer() {
		// Status -2 is a pending refund request, so the same agree button now approves the refund
		// instead of accepting an order.
		ZuzuServer.Order o = orderReceived("13800138402", -2);
		ZuzuServer.User customer = server.users.get(o.yid);
		DetailZuOrder screen = open(o);
		screen.findViewById(R.id.detailzuorder_btn_agree).performClick();
		waitUntil(screen::isFinishing);
		assertEquals("已同意退款", ShadowToast.getTextOfLatestToast());
		assertEquals(3, o.status);
		// The customer gets the full 5000-cent price back.
		assertEquals(5000, customer.balance);
	}

	@Test
	public void anOrderTheCustomerCancelledMeanwhileCanNoLongerBeAccepted() {
		ZuzuServer.Order o = orderReceived("13800138403", 0);
		DetailZuOrder screen = open(o);
		// The status is changed after the screen loaded, so the screen still offers accepting. The
		// server's check finds the new state and keeps it.
		o.status = 2; // the customer cancels while the provider looks at the order
		screen.findViewById(R.id.detailzuorder_btn_agree).performClick();
		waitUntil(() -> "订单状态已改变".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(2, o.status);
		assertFalse(screen.isFinishing());
	}

	/** Logs in as the provider of a listing that a customer has ordered, the order in this state. */
	private static ZuzuServer.Order orderReceived(String phone, int status) {
		ZuzuServer.User me = logIn(phone, "Lily");
		ZuzuServer.User customer = server.createUser("139" + phone.substring(3), "secret1", "Tom");
		// The logged-in user owns the listing, which makes them the provider; the second user is
		// the customer.
		return OrderFixtures.order(server, OrderFixtures.lease(server, me, "瑜伽", 5000, 101), customer, status);
	}

	private static DetailZuOrder open(ZuzuServer.Order o) {
		DetailZuOrder screen = Robolectric.buildActivity(DetailZuOrder.class,
				new Intent().putExtra("orderId", String.valueOf(o.id)).putExtra("type", 1)).setup().get();
		// The customer's name appears once the order detail has loaded, so this wait guards every
		// later lookup.
		waitUntil(() -> "Tom".equals(text(screen, R.id.detailzuorder_text_name)));
		return screen;
	}

	static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}
}
