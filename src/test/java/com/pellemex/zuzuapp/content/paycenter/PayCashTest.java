/*
 * Tests the two ways PayCashActivity refuses to take a payment. If the wallet balance is below the
 * price, it offers a recharge. If the account has no pay password, it offers to set one. Each test
 * logs in through OrderTestBase with a chosen balance and password, then opens the pay screen with
 * a price. It waits for the button label, which appears once the balance has loaded.
 */
package com.pellemex.zuzuapp.content.paycenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pellemex.zuzuapp.personal.activity.SetPayPwd;
import com.weiyao.zuzuapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The pay step checks the wallet balance and the pay password before handing the password back. */
public class PayCashTest extends OrderTestBase {

	@Test
	public void aBalanceBelowThePriceAsksForARechargeInstead() {
		// A balance of 4999 cents is 49.99 yuan, one cent under the 50-yuan price, so the button
		// offers a recharge instead.
		logInWithWallet("13800138200", "Lily", 4999, "123456");
		PayCashActivity pay = Robolectric.buildActivity(PayCashActivity.class,
				new Intent().putExtra("price", 50f)).setup().get();
		TextView button = pay.findViewById(R.id.btn_commit);
		waitUntil(() -> "现在充值".equals(button.getText().toString()));
		assertEquals(View.VISIBLE, pay.findViewById(R.id.paychash_text_hint).getVisibility());
		assertEquals("49.99元", ((TextView) pay.findViewById(R.id.tv_paychash_balance)).getText().toString());

		button.performClick();
		assertEquals(RechargeActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void withoutAPayPasswordTheUserIsSentToSetOne() {
		// 10000 cents covers the price, so the button allows payment. The null password then leads
		// to the set-password dialog.
		logInWithWallet("13800138201", "Lily", 10000, null);
		PayCashActivity pay = Robolectric.buildActivity(PayCashActivity.class,
				new Intent().putExtra("price", 50f)).setup().get();
		TextView button = pay.findViewById(R.id.btn_commit);
		waitUntil(() -> "立即支付".equals(button.getText().toString()));

		button.performClick();
		OrderFixtures.confirmDialog("您尚未设置支付密码，立即设置？");
		assertEquals(SetPayPwd.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
	}
}
