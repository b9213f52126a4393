/*
 * Tests the customer's order detail screen, DetailYueOrder, in three order states. Each state
 * shows different buttons and leads to a different server change. myBooking logs in as the
 * customer and seeds an order of another user's 5000-cent listing. open builds the screen and
 * waits until the provider's name is shown. ArbitrationTest and EvaluateOrderTest reuse open.
 */
package com.pellemex.zuzuapp.content.paycenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.pellemex.zuzuapp.AppTest;
import com.weiyao.zuzuapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import zuzuserver.ZuzuServer;

/** The customer manages a booking: cancel before acceptance, pay after the service, ask for a refund. */
public class CustomerOrderTest extends AppTest {

	@Test
	public void payingAfterTheServiceCompletesTheOrderAndOpensTheReview() {
		// Status -1 is the state the provider's confirm-done action sets in ProviderOrderTest.
		ZuzuServer.Order o = myBooking("13800138500", -1);
		ZuzuServer.User provider = server.users.get(o.jid);
		DetailYueOrder screen = open(o);
		// In this state a refund can be requested, but the booking can no longer be cancelled.
		assertEquals(View.VISIBLE, screen.findViewById(R.id.detailyueorder_btn_applyrefumd).getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.detailyueorder_btn_cancel).getVisibility());

		screen.findViewById(R.id.detailyueorder_btn_pay).performClick();
		// The pay button acts only after its confirm dialog has been accepted.
		OrderFixtures.confirmDialog("确定后，此费用将立即支付给对方，请确认对方已经完成此单服务后，确认付款?");
		waitUntil(screen::isFinishing);
		assertEquals("该笔订单已完成", ShadowToast.getTextOfLatestToast());
		assertEquals(4, o.status);
		// The provider is paid the full 5000-cent price of the order.
		assertEquals(5000, provider.balance);
		// A successful payment also opens the review screen for this order.
		Intent review = shadowOf(screen).getNextStartedActivity();
		assertEquals(BuinessVerfiActivity.class.getName(), review.getComponent().getClassName());
		assertEquals(String.valueOf(o.id), review.getStringExtra("orderId"));
	}

	@Test
	public void cancellingBeforeAcceptanceRefundsTheBooking() {
		// Status 0 is an order the provider has not accepted yet, so paying is hidden and
		// cancelling is offered.
		ZuzuServer.Order o = myBooking("13800138501", 0);
		ZuzuServer.User me = server.users.get(o.yid);
		DetailYueOrder screen = open(o);
		assertEquals(View.GONE, screen.findViewById(R.id.detailyueorder_btn_pay).getVisibility());
		screen.findViewById(R.id.detailyueorder_btn_cancel).performClick();
		waitUntil(screen::isFinishing);
		assertEquals("取消约单成功", ShadowToast.getTextOfLatestToast());
		assertEquals(2, o.status);
		// The customer gets the 5000-cent booking price back in the wallet.
		assertEquals(5000, me.balance);
	}

	@Test
	public void aRefundRequestWaitsForTheProvider() {
		// Status 1 is an accepted order; a refund request moves it to -2, where it waits for the
		// provider.
		ZuzuServer.Order o = myBooking("13800138502", 1);
		DetailYueOrder screen = open(o);
		screen.findViewById(R.id.detailyueorder_btn_applyrefumd).performClick();
		OrderFixtures.confirmDialog("是否确认申请退款？");
		waitUntil(screen::isFinishing);
		assertEquals("申请退款成功，等待对方确认。", ShadowToast.getTextOfLatestToast());
		assertEquals(-2, o.status);
	}

	/** Logs in as the customer of a booking of another user's listing, in this state. */
	private static ZuzuServer.Order myBooking(String phone, int status) {
		ZuzuServer.User me = logIn(phone, "Lily");
		ZuzuServer.User provider = server.createUser("139" + phone.substring(3), "secret1", "Tom");
		return OrderFixtures.order(server, OrderFixtures.lease(server, provider, "网球", 5000, 101), me, status);
	}

	/**
	 * Waiting for the provider name "Tom", given by myBooking, ensures the order detail has loaded
	 * before any button is used.
	 */
	static DetailYueOrder open(ZuzuServer.Order o) {
		DetailYueOrder screen = Robolectric.buildActivity(DetailYueOrder.class,
				new Intent().putExtra("orderId", String.valueOf(o.id))).setup().get();
		waitUntil(() -> "Tom".equals(ProviderOrderTest.text(screen, R.id.detailyueorder_text_name)));
		return screen;
	}
}
