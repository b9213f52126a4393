/*
 * Books listings from NPersonalMsgActivity and pays through PayCashActivity, connecting the two
 * screens by hand. book opens the booking screen, waits for the price, fills in the meeting place
 * and taps order. It then starts the pay screen from the recorded intent, pays with the given
 * password and hands the result back to the booking screen. Amounts are in hundredths of a yuan: a
 * 5000 listing shows 50.0, and a 12000 wallet shows 120.0 and holds 7000 after one booking.
 * pickTime sets the two half-hour wheels of the time dialog and confirms.
 */
package com.pellemex.zuzuapp.content.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.pellemex.zuzuapp.content.paycenter.OrderFixtures;
import com.pellemex.zuzuapp.content.paycenter.OrderTestBase;
import com.pellemex.zuzuapp.content.paycenter.PayCashActivity;
import com.pellemex.zuzuapp.personal.activity.NMyMeetOrder;
import com.pellemex.zuzuapp.personal.view.PersonlItemView;
import com.pellemex.zuzuapp.view.wheelview.WheelView;
import com.weiyao.zuzuapp.R;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import zuzuserver.ZuzuServer;

/** Book a listing, paying from the wallet with the pay password (through the pay screen). */
public class BookSkillTest extends OrderTestBase {

	@Test
	public void aBookingIsPaidFromTheWalletAndOpensMyOrders() {
		ZuzuServer.User provider = server.createUser("13900139100", "secret1", "Tom");
		ZuzuServer.Lease tennis = OrderFixtures.lease(server, provider, "网球", 5000, 101);
		ZuzuServer.User me = logInWithWallet("13800138100", "Lily", 12000, "123456");

		NPersonalMsgActivity booking = book(tennis, "123456");
		waitUntil(booking::isFinishing);
		assertEquals("恭喜您，预约成功！", ShadowToast.getTextOfLatestToast());
		// The order is found by its booker, so orders from other tests on the same server are
		// skipped.
		ZuzuServer.Order o = server.orders.values().stream().filter(x -> x.yid == me.id).findFirst().get();
		assertEquals(me.id, o.yid);
		assertEquals(provider.id, o.jid);
		assertEquals(tennis.id, o.leaseId);
		// A new order starts at status 0, with the listing's price as willing.
		assertEquals(0, o.status);
		assertEquals(5000, o.willing);
		// The reservation date is today, formatted as year-month-day.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), o.reservationdate);
		assertEquals("人民广场东口", o.reservation);
		assertEquals(7000, me.balance);
		Intent next = shadowOf(booking).getNextStartedActivity();
		assertEquals(NMyMeetOrder.class.getName(), next.getComponent().getClassName());
		// After a booking, the orders screen opens with type 2.
		assertEquals(2, next.getIntExtra("type", 0));
	}

	@Test
	public void aWrongPayPasswordIsRefusedAndNothingIsCharged() {
		ZuzuServer.User provider = server.createUser("13900139101", "secret1", "Tom");
		ZuzuServer.Lease tennis = OrderFixtures.lease(server, provider, "网球", 5000, 101);
		ZuzuServer.User me = logInWithWallet("13800138101", "Lily", 12000, "123456");

		NPersonalMsgActivity booking = book(tennis, "654321");
		waitUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
		// No order was made, the balance is unchanged, and the booking screen stays open.
		assertTrue(server.orders.values().stream().noneMatch(x -> x.yid == me.id));
		assertEquals(12000, me.balance);
		assertFalse(booking.isFinishing());
	}

	@Test
	public void anHourlyListingIsChargedForTheChosenHours() {
		ZuzuServer.User provider = server.createUser("13900139102", "secret1", "Tom");
		ZuzuServer.Lease piano = OrderFixtures.lease(server, provider, "钢琴", 2000, 102);
		logInWithWallet("13800138102", "Lily", 12000, "123456");
		NPersonalMsgActivity booking = Robolectric.buildActivity(NPersonalMsgActivity.class,
				new Intent().putExtra("id", piano.id)).setup().get();
		PersonlItemView time = booking.findViewById(R.id.item_msg_time);
		// The booking screen fills in the listing's details after the server replies, so the test
		// waits for the hourly price before choosing times.
		waitUntil(() -> "20.0元/小时".equals(((PersonlItemView) booking.findViewById(R.id.item_msg_price)).getOperator()));

		// Wheel index n is n half hours after midnight: 32 is 16:00 and 28 is 14:00, so this end
		// comes before the start and is refused.
		pickTime(time, 32, 28); // 16:00 to 14:00
		assertEquals("结束时间不能小于开始时间", ShadowToast.getTextOfLatestToast());
		pickTime(time, 28, 33); // 14:00 to 16:30
		// Indexes 28 to 33 give 14:00 to 16:30.
		assertEquals("14:00-16:30", time.getOperator());
		booking.findViewById(R.id.btn_order).performClick();
		// 2.5 hours at 20.0 an hour gives 50, the price sent to the pay screen.
		assertEquals(50f, shadowOf(booking).getNextStartedActivityForResult().intent.getFloatExtra("price", 0), 0.001);
	}

	/** Sets the two half-hour wheels of the time slot dialog and confirms. */
	private static void pickTime(PersonlItemView time, int start, int stop) {
		time.performClick();
		// The time dialog is the latest dialog, the one the tap opened.
		Dialog d = ShadowDialog.getLatestDialog();
		((WheelView) d.findViewById(R.id.timequantum_view_starttime)).setCurrentItem(start);
		((WheelView) d.findViewById(R.id.timequantum_view_stoptime)).setCurrentItem(stop);
		// The start-before-end rule is applied on confirm, as the toast after the first pick
		// shows.
		d.findViewById(R.id.layout_tuantum_comfirm).performClick();
	}

	/** Opens the booking screen of the listing, fills the place, pays on the pay screen with this password. */
	private static NPersonalMsgActivity book(ZuzuServer.Lease lease, String payPwd) {
		NPersonalMsgActivity booking = Robolectric.buildActivity(NPersonalMsgActivity.class,
				new Intent().putExtra("id", lease.id)).setup().get();
		PersonlItemView price = booking.findViewById(R.id.item_msg_price);
		// The price label fills in after the listing arrives; 5000 shows as 50.0 per order.
		waitUntil(() -> "50.0元/单".equals(price.getOperator()));
		assertEquals("Tom", ((TextView) booking.findViewById(R.id.tv_name)).getText().toString());
		((EditText) booking.findViewById(R.id.item_msg_address).findViewById(R.id.tv_rent_price_unit)).setText("人民广场东口");
		booking.findViewById(R.id.btn_order).performClick();

		IntentForResult payRequest = shadowOf(booking).getNextStartedActivityForResult();
		assertEquals(PayCashActivity.class.getName(), payRequest.intent.getComponent().getClassName());
		// The booking asks the pay screen for exactly the listing's price.
		assertEquals(50f, payRequest.intent.getFloatExtra("price", 0), 0);
		PayCashActivity pay = Robolectric.buildActivity(PayCashActivity.class, payRequest.intent).setup().get();
		TextView button = pay.findViewById(R.id.btn_commit);
		// The pay button shows 立即支付 only once the pay screen has loaded, so the test waits for
		// that before tapping.
		waitUntil(() -> "立即支付".equals(button.getText().toString()));
		// 12000 shows as 120.0 yuan.
		assertEquals("120.0元", ((TextView) pay.findViewById(R.id.tv_paychash_balance)).getText().toString());
		button.performClick();
		OrderFixtures.typePayPassword(payPwd);
		// The pay screen closes once the password is typed, whether it was right or wrong; the
		// wrong-password test relies on this too.
		assertTrue(pay.isFinishing());

		// Robolectric does not deliver a finished activity's result to its caller, so the result
		// is handed over here.
		shadowOf(booking).receiveResult(payRequest.intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the screen waits a second before sending
		return booking;
	}
}
