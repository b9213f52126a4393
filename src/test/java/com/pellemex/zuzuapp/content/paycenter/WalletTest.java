/*
 * Seeds the logged-in user's figures on the fake server, opens the wallet and checks what it
 * shows. Cent amounts are shown in yuan, the coin count as a plain number and the gifts as one
 * summed count. The test then checks that the withdraw button passes the raw balance on to
 * DepositActivity.
 */
package com.pellemex.zuzuapp.content.paycenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.pellemex.zuzuapp.AppTest;
import com.weiyao.zuzuapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import zuzuserver.ZuzuServer;

/** The wallet shows the balance, totals, coins and gifts the server keeps, in yuan. */
public class WalletTest extends AppTest {

	@Test
	public void walletShowsTheServersFiguresAndPassesTheBalanceToWithdraw() {
		ZuzuServer.User me = logIn("13900000074", "钱包");
		// All money fields are in cents: 12345 shows as "123.45", 20000 as "200.0" (a float
		// string, hence the trailing ".0"), 7655 as "76.55".
		me.balance = 12345;
		me.chongzhi = 20000;
		me.tixian = 7655;
		me.zzb = 30;
		// Gifts map a gift id to a count; the wallet shows their sum, 2 + 1 = 3.
		me.gifts.put(1, 2);
		me.gifts.put(2, 1);

		MoneyPackegeActivity wallet = Robolectric.buildActivity(MoneyPackegeActivity.class).setup().get();
		TextView balance = wallet.findViewById(R.id.wallet_text_balance);
		// The figures arrive asynchronously, so wait for the balance text before reading any of
		// the labels.
		waitUntil(() -> balance.getText().length() > 0);

		assertEquals("123.45", balance.getText().toString());
		assertEquals("200.0", ((TextView) wallet.findViewById(R.id.wallet_text_depositmoney)).getText().toString());
		assertEquals("76.55", ((TextView) wallet.findViewById(R.id.wallet_text_getmoney)).getText().toString());
		assertEquals("30", ((TextView) wallet.findViewById(R.id.wallet_text_zuzucoin)).getText().toString());
		assertEquals("3", ((TextView) wallet.findViewById(R.id.wallet_text_giftnumber)).getText().toString());

		wallet.findViewById(R.id.wallet_btn_getmoney).performClick();
		Intent withdraw = shadowOf(wallet).getNextStartedActivity();
		assertEquals(DepositActivity.class.getName(), withdraw.getComponent().getClassName());
		// The extra carries the balance in cents as a float (12345), not the yuan text shown on
		// screen.
		assertEquals(12345f, withdraw.getFloatExtra("balance", 0), 0f);
	}
}
