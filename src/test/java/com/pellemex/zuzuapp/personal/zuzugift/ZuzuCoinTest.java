/*
 * Buys coin packages on ZuzuIconActivty, paid from the wallet balance after a confirm dialog. buy
 * waits for the four packages, taps one and returns the newest dialog. content reads that dialog's
 * message, or gives null when it has no message view.
 */
package com.pellemex.zuzuapp.personal.zuzugift;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pellemex.zuzuapp.AppTest;
import com.pellemex.zuzuapp.content.paycenter.RechargeActivity;
import com.weiyao.zuzuapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import zuzuserver.ZuzuServer;

/** Buying zuzu coins with the wallet balance. */
public class ZuzuCoinTest extends AppTest {

	/** Opens the coin screen, taps "buy" on the package at this row and returns the confirm dialog. */
	private static Dialog buy(ZuzuIconActivty coins, int row) {
		// Row 1 is the package of six coins for 6 yuan.
		waitUntil(() -> coins.zuzubiAdapter.getCount() == 4);
		coins.zuzubiAdapter.getView(row, null, new FrameLayout(coins)).findViewById(R.id.zuzubi_item_btn_buy).performClick();
		return ShadowDialog.getLatestDialog();
	}

	private static String content(Dialog dialog) {
		TextView text = dialog.findViewById(R.id.dialog_normal_text_content);
		return text == null ? null : text.getText().toString();
	}

	@Test
	public void coinsAreBoughtWithTheBalanceAndTheCountUpdates() {
		ZuzuServer.User me = logIn("13900000096", "买币");
		// Balance 1000 with two coins: buying six for 6 yuan leaves 1000 − 600 = 400, balance
		// being in hundredths, and the coin count becomes 2 + 6 = 8.
		me.balance = 1000;
		me.zzb = 2;
		ZuzuIconActivty coins = Robolectric.buildActivity(ZuzuIconActivty.class).setup().get();
		waitUntil(() -> "2".contentEquals(coins.coinText.getText()));

		Dialog confirm = buy(coins, 1);
		assertEquals("购买6个租租币，需支付6元，是否立即购买？", content(confirm));
		confirm.findViewById(R.id.dialog_normal_confirm).performClick();
		waitUntil(() -> "8".contentEquals(coins.coinText.getText()));
		assertEquals("购买租租币成功", ShadowToast.getTextOfLatestToast());
		assertEquals(400, me.balance);
		assertEquals(8, me.zzb);
	}

	@Test
	public void tooLittleBalanceOffersToRechargeAndBuysNothing() {
		ZuzuServer.User me = logIn("13900000097", "没钱");
		me.balance = 500;
		ZuzuIconActivty coins = Robolectric.buildActivity(ZuzuIconActivty.class).setup().get();
		// A balance of 500 cannot cover 600, so confirming opens a recharge offer instead;
		// accepting it starts RechargeActivity, and neither balance nor coins change.
		Dialog confirm = buy(coins, 1);
		confirm.findViewById(R.id.dialog_normal_confirm).performClick();
		waitUntil(() -> "余额不足，是否立即充值?".equals(content(ShadowDialog.getLatestDialog())));
		Dialog offer = ShadowDialog.getLatestDialog();
		offer.findViewById(R.id.dialog_normal_confirm).performClick();
		assertEquals(RechargeActivity.class.getName(),
				shadowOf(coins).getNextStartedActivity().getComponent().getClassName());
		assertEquals(500, me.balance);
		assertEquals(0, me.zzb);
	}
}
