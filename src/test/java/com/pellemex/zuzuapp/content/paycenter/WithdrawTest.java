/*
 * Drives the withdrawal screen end to end. withdraw builds DepositActivity with a balance extra,
 * picks Alipay, fills in the amount and name and presses confirm. typePayPassword then presses
 * digits on the keypad dialog that confirm opens. The fake server either moves the amount from the
 * balance to the withdrawal total or refuses with a message, and each test checks both the
 * server's state and the screen. Checks for an empty or zero amount, an empty name, and an unset
 * pay password or account run before any keypad appears.
 */
package com.pellemex.zuzuapp.content.paycenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.pellemex.zuzuapp.AppTest;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.personal.activity.AlipayBundActivity;
import com.pellemex.zuzuapp.personal.activity.IDCardVerfiActivity;
import com.pellemex.zuzuapp.personal.activity.SetPayPwd;
import com.pellemex.zuzuapp.personal.domain.UserBean;
import com.weiyao.zuzuapp.R;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import zuzuserver.ZuzuServer;

/** Withdrawing to the bound Alipay account, confirmed with the 6-digit pay password. */
public class WithdrawTest extends AppTest {

	/**
	 * Indexed by digit: KEYS[d] is the keypad button for d, so the character '7' maps to KEYS['7'
	 * - '0'] = KEYS[7].
	 */
	private static final int[] KEYS = { R.id.ll_0, R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.ll_5, R.id.ll_6,
			R.id.ll_7, R.id.ll_8, R.id.ll_9 };

	/** A verified user with 50 yuan, pay password 246810 and a bound Alipay account. */
	private static ZuzuServer.User verifiedUser(String phone) {
		ZuzuServer.User me = logIn(phone, "提现");
		// Type 2 passes the real-name check here; one test sets 0 to get the verification prompt
		// instead.
		me.type = 2;
		me.balance = 5000;
		me.payPwd = "246810";
		me.alipayAccount = "payee@mail.example";
		// The server user and the locally cached login user are separate. The local bean must also
		// have a pay password and an account, or the screen asks for them before the keypad.
		// Locally only a non-empty value is set; the server compares the real one.
		UserBean local = GlobalApplication.getInstance().getLoginUser();
		local.setPay_pwd("******");
		local.setAlipayAccount(me.alipayAccount);
		return me;
	}

	/**
	 * balanceCents goes in the float "balance" extra, as the wallet passes it; amount and name are
	 * the text typed in yuan and characters.
	 */
	private static DepositActivity withdraw(float balanceCents, String amount, String name) {
		DepositActivity deposit = Robolectric.buildActivity(DepositActivity.class,
				new Intent().putExtra("balance", balanceCents)).setup().get();
		deposit.findViewById(R.id.cb_alipay).performClick();
		((EditText) deposit.findViewById(R.id.et_deposit_money)).setText(amount);
		((EditText) deposit.findViewById(R.id.et_real_name)).setText(name);
		// Confirm runs the local checks in order and opens either the keypad, a prompt dialog or a
		// toast.
		deposit.findViewById(R.id.btn_sure_deposit).performClick();
		return deposit;
	}

	private static void typePayPassword(String digits) {
		// Takes the most recent dialog, so call this only right after withdraw has opened the
		// keypad.
		Dialog keypad = ShadowDialog.getLatestDialog();
		for (char c : digits.toCharArray())
			keypad.findViewById(KEYS[c - '0']).performClick();
	}

	@Test
	public void withdrawalTakesTheAmountFromTheBalanceAndClosesTheScreen() {
		ZuzuServer.User me = verifiedUser("13900000081");
		DepositActivity deposit = withdraw(5000f, "20", "张三");
		// A balance extra of 5000 cents is shown as 50.0 yuan.
		assertEquals("您的余额为50.0元", ((TextView) deposit.findViewById(R.id.text_balance)).getText().toString());
		typePayPassword("246810");
		// 20 yuan is 2000 cents; the server adds it to tixian and leaves 5000 - 2000 = 3000 in the
		// balance.
		waitUntil(() -> me.tixian == 2000);
		assertEquals(3000, me.balance);
		Map<String, Object> record = server.withdrawals.get(0);
		assertEquals("张三", record.get("name"));
		assertEquals("payee@mail.example", record.get("account"));

		// After the reply the screen toasts and finishes; idling two seconds of main-looper time
		// lets any delayed step run before checking.
		waitForRequests();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals("提现成功,请耐心等待", ShadowToast.getTextOfLatestToast());
		assertTrue(deposit.isFinishing());
	}

	@Test
	public void wrongPayPasswordIsRefusedWithTheServersMessage() {
		ZuzuServer.User me = verifiedUser("13900000082");
		DepositActivity deposit = withdraw(5000f, "20", "张三");
		typePayPassword("111111");
		waitUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(5000, me.balance);
		// A refusal closes the keypad but leaves the screen open for another try.
		assertFalse(deposit.payPasswordDialog.isShowing());
		assertFalse(deposit.isFinishing());
	}

	@Test
	public void moreThanTheBalanceIsRefusedAndNothingIsTaken() {
		ZuzuServer.User me = verifiedUser("13900000083");
		// 80 yuan (8000 cents) is more than the 5000-cent balance, so the server refuses and
		// records nothing.
		withdraw(5000f, "80", "张三");
		typePayPassword("246810");
		waitUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(5000, me.balance);
		assertTrue(server.withdrawals.isEmpty());
	}

	@Test
	public void withoutRealNameVerificationTheUserIsSentToVerifyTheirId() {
		ZuzuServer.User me = verifiedUser("13900000084");
		// With an unverified type the server's answer becomes a prompt dialog whose confirm opens
		// ID verification; nothing is taken.
		me.type = 0;
		DepositActivity deposit = withdraw(5000f, "20", "张三");
		typePayPassword("246810");
		waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_normal_confirm) != null);
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_normal_confirm).performClick();
		assertEquals(IDCardVerfiActivity.class.getName(),
				shadowOf(deposit).getNextStartedActivity().getComponent().getClassName());
		assertEquals(5000, me.balance);
	}

	@Test
	public void missingAmountNamePayPasswordOrAlipayAccountIsAskedForFirst() {
		// logIn alone leaves the local user with no pay password or Alipay account, so this test
		// reaches those prompts.
		logIn("13900000085", "未设置");
		// The checks stop at the first failure, in the order empty amount, zero amount, empty
		// name, pay password, then Alipay account.
		withdraw(0f, "", "张三");
		assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
		withdraw(0f, "0", "张三");
		assertEquals("提现金额必须大于0", ShadowToast.getTextOfLatestToast());
		withdraw(0f, "5", "");
		assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());

		DepositActivity deposit = withdraw(0f, "5", "张三");
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_normal_confirm).performClick();
		assertEquals(SetPayPwd.class.getName(), shadowOf(deposit).getNextStartedActivity().getComponent().getClassName());

		// With a local pay password set, the same input passes that check and the prompt leads to
		// binding Alipay instead.
		GlobalApplication.getInstance().getLoginUser().setPay_pwd("123456");
		deposit = withdraw(0f, "5", "张三");
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_normal_confirm).performClick();
		assertEquals(AlipayBundActivity.class.getName(),
				shadowOf(deposit).getNextStartedActivity().getComponent().getClassName());
		// None of these attempts reached the server.
		assertTrue(server.withdrawals.isEmpty());
	}
}
