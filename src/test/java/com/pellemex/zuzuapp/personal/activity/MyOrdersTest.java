/*
 * Seeds leases and orders through OrderFixtures and opens NMyMeetOrder with a type extra. It then
 * checks which orders each tab lists and which detail screen a tapped order opens. Orders arrive
 * after setup, so each check first waits on the activity's orderList.
 */
package com.pellemex.zuzuapp.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.pellemex.zuzuapp.AppTest;
import com.pellemex.zuzuapp.common.view.TopView;
import com.pellemex.zuzuapp.content.paycenter.DetailYueOrder;
import com.pellemex.zuzuapp.content.paycenter.DetailZuOrder;
import com.pellemex.zuzuapp.content.paycenter.OrderFixtures;
import com.weiyao.zuzuapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import zuzuserver.ZuzuServer;

/** My orders, by tab, as the customer (type 2) and as the provider (type 1). */
public class MyOrdersTest extends AppTest {

	@Test
	public void myBookingsAreSortedIntoTabsAndOpenTheCustomerScreen() {
		ZuzuServer.User me = logIn("13800138300", "Lily");
		ZuzuServer.User tom = server.createUser("13900139300", "secret1", "Tom");
		ZuzuServer.Lease tennis = OrderFixtures.lease(server, tom, "网球", 5000, 101);
		ZuzuServer.Lease mine = OrderFixtures.lease(server, me, "瑜伽", 8000, 101);
		// Three of my bookings on the other user's lease, created with last arguments 0, 4 and 2.
		// Only the first and second are expected to show, in the default tab and the completed tab
		// respectively.
		ZuzuServer.Order waiting = OrderFixtures.order(server, tennis, me, 0);
		ZuzuServer.Order done = OrderFixtures.order(server, tennis, me, 4);
		OrderFixtures.order(server, tennis, me, 2);
		OrderFixtures.order(server, mine, tom, 0); // received, not one of my bookings

		NMyMeetOrder orders = Robolectric.buildActivity(NMyMeetOrder.class, new Intent().putExtra("type", 2)).setup().get();
		ListView lv = orders.findViewById(R.id.mymeetorder_lv);
		// The default tab holds only the order created with 0; the one created with 2 and the
		// order on my own lease are left out.
		waitUntil(() -> orders.orderList.size() == 1);
		assertEquals(waiting.id, orders.orderList.get(0).getOrderid());

		orders.findViewById(R.id.meetorder_text_completed).performClick();
		// The wait also checks the id, because right after the tab switch the list can still hold
		// the previous tab's single order.
		waitUntil(() -> orders.orderList.size() == 1 && orders.orderList.get(0).getOrderid() == done.id);
		assertEquals(1, lv.getAdapter().getCount());

		lv.performItemClick(null, 0, 0);
		Intent open = shadowOf(orders).getNextStartedActivity();
		assertEquals(DetailYueOrder.class.getName(), open.getComponent().getClassName());
		// The detail screen takes the order id as a string extra.
		assertEquals(String.valueOf(done.id), open.getStringExtra("orderId"));
	}

	@Test
	public void ordersIReceivedOpenTheProviderScreen() {
		ZuzuServer.User me = logIn("13800138301", "Lily");
		ZuzuServer.User tom = server.createUser("13900139301", "secret1", "Tom");
		ZuzuServer.Order received = OrderFixtures.order(server, OrderFixtures.lease(server, me, "瑜伽", 8000, 101), tom, 1);

		NMyMeetOrder orders = Robolectric.buildActivity(NMyMeetOrder.class, new Intent().putExtra("type", 1)).setup().get();
		// Child 1 of the TopView is its title text, which for this type reads "技能邀约".
		assertEquals("技能邀约", ((TextView) ((TopView) orders.findViewById(R.id.mymeetorder_topview)).getChildAt(1)).getText().toString());
		waitUntil(() -> orders.orderList.size() == 1);
		((ListView) orders.findViewById(R.id.mymeetorder_lv)).performItemClick(null, 0, 0);
		Intent open = shadowOf(orders).getNextStartedActivity();
		assertEquals(DetailZuOrder.class.getName(), open.getComponent().getClassName());
		assertEquals(String.valueOf(received.id), open.getStringExtra("orderId"));
	}
}
