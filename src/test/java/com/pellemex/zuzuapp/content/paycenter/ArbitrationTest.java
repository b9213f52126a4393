/*
 * Tests the arbitration request for a booked order. The first test follows the full path: a
 * refused-refund order opens in DetailYueOrder, its button starts ArbitrationActivity for a
 * result, the reason is checked on the client, and the server marks the order arbitrated. The
 * second test opens ArbitrationActivity directly for an order in a state the server refuses. It
 * checks that the server's message is shown and that nothing changes. myBooking logs in as the
 * customer and seeds a provider's listing and an order in the given status.
 */
package com.pellemex.zuzuapp.content.paycenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.pellemex.zuzuapp.AppTest;
import com.weiyao.zuzuapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import zuzuserver.ZuzuServer;

/** After the provider refused a refund, the customer applies for arbitration. */
public class ArbitrationTest extends AppTest {

	@Test
	public void aRefusedRefundGoesToArbitrationWithAReason() {
		// Status -3 is the refused-refund state named in the class comment. The arbitration button
		// is pressed from that state.
		ZuzuServer.Order o = myBooking("13800138600", -3);
		DetailYueOrder order = CustomerOrderTest.open(o);
		order.findViewById(R.id.detailyueorder_btn_applyarbitration).performClick();
		Intent request = shadowOf(order).getNextStartedActivityForResult().intent;
		assertEquals(ArbitrationActivity.class.getName(), request.getComponent().getClassName());

		ArbitrationActivity screen = Robolectric.buildActivity(ArbitrationActivity.class, request).setup().get();
		// With the reason field empty, the check happens before any request and the screen stays
		// open.
		screen.findViewById(R.id.btn_commit).performClick();
		assertEquals("请输入申请仲裁原因", ShadowToast.getTextOfLatestToast());
		((EditText) screen.findViewById(R.id.et_reson)).setText("对方未到场");
		screen.findViewById(R.id.btn_commit).performClick();
		waitUntil(screen::isFinishing);
		assertEquals("申请仲裁提交成功", ShadowToast.getTextOfLatestToast());
		assertTrue(o.arbitrated);
		// After the request succeeds, the server records the order as arbitrated with status 10.
		assertEquals(10, o.status);
		// The update flag in the result lets the order screen that started this one know it should
		// refresh.
		assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("update", false));
	}

	@Test
	public void anOrderWithoutADisputeIsNotTakenToArbitration() {
		ZuzuServer.Order o = myBooking("13800138601", 1);
		// Only the orderid extra is given, since no order screen started this one.
		ArbitrationActivity screen = Robolectric.buildActivity(ArbitrationActivity.class,
				new Intent().putExtra("orderid", String.valueOf(o.id))).setup().get();
		((EditText) screen.findViewById(R.id.et_reson)).setText("不想要了");
		screen.findViewById(R.id.btn_commit).performClick();
		// The refusal comes from the server, so the test waits for the toast instead of checking
		// it at once.
		waitUntil(() -> "该订单不能申请仲裁".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(o.arbitrated);
		assertEquals(1, o.status);
		assertFalse(screen.isFinishing());
	}

	private static ZuzuServer.Order myBooking(String phone, int status) {
		ZuzuServer.User me = logIn(phone, "Lily");
		// The provider's phone reuses the customer's digits with a 139 prefix. 13800138600 becomes
		// 13900138600, so each test gets its own distinct pair of users.
		ZuzuServer.User provider = server.createUser("139" + phone.substring(3), "secret1", "Tom");
		return OrderFixtures.order(server, OrderFixtures.lease(server, provider, "网球", 5000, 101), me, status);
	}
}
