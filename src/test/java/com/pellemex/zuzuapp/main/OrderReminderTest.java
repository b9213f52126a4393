/*
 * Puts orders straight into the fake server, logs in, opens the main screen and inspects the
 * OrderTipDialog it shows. A single new order for the provider shows the buyer, skill, time, place
 * and price with no paging arrow, and accepting opens the order's detail. With two orders the
 * arrows page the dialog's ViewPager, and an order in status 1 offers a chat with the other party.
 * Views in the dialog are found by their text through a recursive walk.
 */
package com.pellemex.zuzuapp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pellemex.zuzuapp.AppTest;
import com.pellemex.zuzuapp.chat.ui.ChatActivity;
import com.pellemex.zuzuapp.common.view.OrderTipDialog;
import com.pellemex.zuzuapp.content.paycenter.DetailZuOrder;
import com.weiyao.zuzuapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import zuzuserver.ZuzuServer;

/** At start, a logged-in user's pending orders pop up in a dialog that leads to each one. */
public class OrderReminderTest extends AppTest {

	/**
	 * yid is the buyer and jid the provider; willing is in cents, so 1250 is shown as "￥12.5". The
	 * insert holds the server's lock.
	 */
	private static void order(int id, ZuzuServer.User buyer, ZuzuServer.User provider, int status) {
		ZuzuServer.Order o = new ZuzuServer.Order();
		o.id = id;
		o.yid = buyer.id;
		o.jid = provider.id;
		o.status = status;
		o.skill = "摄影";
		o.willing = 1250;
		o.reservationdate = "2026-12-20";
		o.reservation = "西湖";
		synchronized (server) {
			server.orders.put(id, o);
		}
	}

	/** Logs in, opens the main screen and returns the reminder it shows. */
	private static Dialog reminderFor(String phone, String nickname) {
		// Drains the intents the login started, so the later lookup sees only what the dialog
		// starts.
		logIn(phone, nickname);
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null)
			;
		Robolectric.buildActivity(MainActivity.class).setup();
		// Other dialogs may show first, so wait until the most recent one is the reminder.
		waitUntil(() -> ShadowDialog.getLatestDialog() instanceof OrderTipDialog);
		return ShadowDialog.getLatestDialog();
	}

	/**
	 * Depth-first search for the first TextView, in child order, whose text equals the given
	 * string exactly; returns null if there is none. contentEquals compares the text as a
	 * CharSequence, so styled text also matches.
	 */
	private static TextView withText(View v, String text) {
		if (v instanceof TextView && text.contentEquals(((TextView) v).getText()))
			return (TextView) v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				TextView found = withText(((ViewGroup) v).getChildAt(i), text);
				if (found != null)
					return found;
			}
		return null;
	}

	@Test
	public void aNewOrderForTheProviderLeadsToItsDetail() {
		ZuzuServer.User buyer = server.createUser("13800000041", "secret1", "Hal");
		ZuzuServer.User me = server.createUser("13800000042", "secret1", "Ivy");
		// Status 0 with me as the provider; the buyer's nickname is what the reminder shows.
		order(9001, buyer, me, 0);
		Dialog tip = reminderFor("13800000042", "Ivy");
		View page = tip.getWindow().getDecorView();

		for (String shown : new String[] { "Hal", "订单技能:摄影", "时间:2026-12-20", "地点：西湖", "￥12.5" })
			assertEquals(shown, withText(page, shown).getText().toString());
		// With only one order there is nothing to page to, so the down arrow is hidden.
		assertEquals(View.GONE, tip.findViewById(R.id.iv_down).getVisibility());
		withText(page, "接受").performClick();

		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(DetailZuOrder.class.getName(), next.getComponent().getClassName());
		assertEquals("9001", next.getStringExtra("orderId"));
		assertFalse(tip.isShowing());
	}

	@Test
	public void theArrowsPageThroughSeveralOrdersAndAnAcceptedOneOpensTheChat() {
		ZuzuServer.User other = server.createUser("13800000043", "secret1", "Jo");
		ZuzuServer.User me = server.createUser("13800000044", "secret1", "Kim");
		// Order 9002 has me as buyer in status 1 and 9003 has me as provider in status 0, giving
		// the reminder two pages.
		order(9002, me, other, 1);
		order(9003, other, me, 0);
		Dialog tip = reminderFor("13800000044", "Kim");
		ViewPager pager = tip.findViewById(R.id.vp_deal_order);

		assertEquals(View.VISIBLE, tip.findViewById(R.id.iv_down).getVisibility());
		tip.findViewById(R.id.iv_down).performClick();
		assertEquals(1, pager.getCurrentItem());
		tip.findViewById(R.id.iv_up).performClick();
		assertEquals(0, pager.getCurrentItem());
		// The chat button of the status-1 order opens ChatActivity with the other party's chat id.
		withText(tip.getWindow().getDecorView(), "与他聊聊").performClick();

		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(other.personChatId, next.getStringExtra("chatId"));
	}
}
