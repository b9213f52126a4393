/*
 * Shows received gifts in MyGiftActivity, then exchanges a chosen number of them on
 * GifPositActivity for wallet balance at 70% of their price. openExchange assumes the caller has
 * given the user three of gift 2, because its count and value checks expect that.
 */
package com.pellemex.zuzuapp.personal.zuzugift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pellemex.zuzuapp.AppTest;
import com.weiyao.zuzuapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import zuzuserver.ZuzuServer;

/** My received gifts and exchanging some of them for money at the server's ratio (70%). */
public class GiftExchangeTest extends AppTest {

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** Opens my gifts, checks what they show and goes on to the exchange screen. */
	private static GifPositActivity openExchange(ZuzuServer.User me) {
		// Each adapter is polled until it is set before the screen is read or used.
		MyGiftActivity mine = Robolectric.buildActivity(MyGiftActivity.class).setup().get();
		waitUntil(() -> mine.giftAdapter != null);
		assertEquals("礼物数量(3)个", mine.numText.getText().toString());
		assertEquals("10.5", mine.priceText.getText().toString()); // 3 coffees of 5 yuan at 70%
		mine.findViewById(R.id.btn_buy_price).performClick();
		Intent next = shadowOf(mine).getNextStartedActivity();
		assertEquals(GifPositActivity.class.getName(), next.getComponent().getClassName());
		GifPositActivity exchange = Robolectric.buildActivity(GifPositActivity.class, next).setup().get();
		waitUntil(() -> exchange.rateAdapter != null);
		return exchange;
	}

	@Test
	public void chosenGiftsAreExchangedForMoneyAndNoMoreThanHeldCanBeChosen() {
		ZuzuServer.User me = logIn("13900000098", "礼物");
		me.gifts.put(2, 3);
		GifPositActivity exchange = openExchange(me);
		View row = exchange.rateAdapter.getView(0, null, new FrameLayout(exchange));
		// Four taps on add against three held stop at three, worth 10.5; one tap on sub leaves
		// two, 2 × 5 × 0.7 = 7.0.
		for (int i = 0; i < 4; i++)
			row.findViewById(R.id.tv_add).performClick();
		assertEquals("3", text(row, R.id.tv_cho_no));
		assertEquals("10.5", exchange.priceText.getText().toString());
		row.findViewById(R.id.tv_sub).performClick();
		assertEquals("7.0", exchange.priceText.getText().toString());

		// After exchanging two, one of gift 2 remains and the balance is 700, the 7.0 shown
		// counted in hundredths.
		exchange.findViewById(R.id.btn_sure_posit).performClick();
		waitUntil(exchange::isFinishing);
		assertEquals(Integer.valueOf(1), me.gifts.get(2));
		assertEquals(700, me.balance);
	}

	@Test
	public void submittingWithNothingChosenIsRefusedWithTheServersMessage() {
		ZuzuServer.User me = logIn("13900000099", "空选");
		me.gifts.put(2, 3);
		GifPositActivity exchange = openExchange(me);
		// With nothing chosen, the server refuses and its message becomes the toast; the screen
		// stays open and the balance stays 0.
		exchange.findViewById(R.id.btn_sure_posit).performClick();
		waitUntil(() -> "请选择要兑现的礼物".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(exchange.isFinishing());
		assertEquals(0, me.balance);
	}
}
