/*
 * Tests wallet top-ups from RechargeActivity. openRecharge picks a payment method, types an amount
 * and submits. The Alipay tests use PayTask's test hooks to choose the next result and read the
 * order info the app sent. The WeChat test reads the PayReq that reached the WeChat factory. Only
 * notifyPaid, a POST to the server's callback, credits the wallet; a successful client result
 * alone does not change the balance.
 */
package com.pellemex.zuzuapp.content.paycenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.pellemex.zuzuapp.AppTest;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.weiyao.zuzuapp.R;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import zuzuserver.ZuzuServer;

/**
 * Topping up with Alipay or WeChat Pay. The app only hands the order to the payment service; the service's
 * notification to the server is what credits the wallet, so the paid case plays that part.
 */
public class RechargeTest extends AppTest {

	/**
	 * A new activity is built on every call, so one test can try several amounts in a row.
	 */
	private RechargeActivity openRecharge(String amount, int payBox) {
		RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
		recharge.findViewById(payBox).performClick();
		((EditText) recharge.findViewById(R.id.et_recharge_price)).setText(amount);
		recharge.findViewById(R.id.recharge_btn_commit).performClick();
		return recharge;
	}

	private static String field(String orderInfo, String name) {
		// Finds name="value" in the order info and returns the value. For out_trade_no="T1" it
		// returns T1. If the field is missing, the assertion names both the field and the full
		// order info.
		Matcher m = Pattern.compile(name + "=\"([^\"]*)\"").matcher(orderInfo);
		assertTrue(name + " in " + orderInfo, m.find());
		return m.group(1);
	}

	/** The payment service's server-to-server notification of a paid order. */
	private static String notifyPaid(String tradeNo, String totalFee) throws Exception {
		// The form fields out_trade_no and total_fee, in yuan, stand in for the payment service's
		// call to the server, and the response body is returned for checking.
		HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/callback/alipay").openConnection();
		c.setRequestMethod("POST");
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		try (OutputStream os = c.getOutputStream()) {
			os.write(("out_trade_no=" + URLEncoder.encode(tradeNo, "UTF-8") + "&total_fee=" + totalFee)
					.getBytes(StandardCharsets.UTF_8));
		}
		try (InputStream in = c.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	public void paidAlipayOrderClosesTheScreenAndTheNotifiedAmountReachesTheWallet() throws Exception {
		ZuzuServer.User me = logIn("13900000075", "充值");
		// The next PayTask result is preset before the screen pays, so this payment reports
		// success.
		PayTask.setNextResultForTest("9000");
		RechargeActivity recharge = openRecharge("12.5", R.id.cb_alipay);
		waitUntil(recharge::isFinishing);
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());

		String order = PayTask.getLastOrderInfoForTest();
		String tradeNo = field(order, "out_trade_no");
		// The trade number in the order info must be one the server issued, or the notification
		// could not be matched to this user.
		assertTrue("the server's trade number", server.tradeNos.containsKey(tradeNo));
		assertEquals("12.5", field(order, "total_fee"));

		assertEquals("success", notifyPaid(tradeNo, field(order, "total_fee")));
		// The notified 12.5 yuan is stored as 1250 cents, both in the balance and in the recharge
		// total chongzhi.
		assertEquals(1250, me.balance);
		assertEquals(1250, me.chongzhi);
		MoneyPackegeActivity wallet = Robolectric.buildActivity(MoneyPackegeActivity.class).setup().get();
		TextView balance = wallet.findViewById(R.id.wallet_text_balance);
		waitUntil(() -> balance.getText().length() > 0);
		// The wallet screen shows the balance back in yuan, and only after it has loaded, hence
		// the wait for non-empty text.
		assertEquals("12.5", balance.getText().toString());
	}

	@Test
	public void unpaidAlipayOrderKeepsTheScreenAndLeavesTheBalanceUnchanged() {
		ZuzuServer.User me = logIn("13900000076", "未付");
		me.balance = 300;
		// No result is preset here, and the test expects the cancelled-payment toast. The screen
		// stays open.
		RechargeActivity recharge = openRecharge("20", R.id.cb_alipay);
		waitUntil(() -> "用户中途取消".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(recharge.isFinishing());
		assertEquals(300, me.balance);
		// No recharge record is created.
		assertTrue(server.recharges.isEmpty());
	}

	@Test
	public void emptyOrZeroAmountIsRefusedBeforeAnyOrder() {
		logIn("13900000077", "金额");
		// Both the empty string and "." count as no amount, while "0.00" parses but is refused as
		// not above zero.
		openRecharge("", R.id.cb_alipay);
		assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
		openRecharge("0.00", R.id.cb_alipay);
		assertEquals("充值金额必须大于0", ShadowToast.getTextOfLatestToast());
		openRecharge(".", R.id.cb_alipay);
		assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
		// All three are refused before the server issues a trade number.
		assertTrue(server.tradeNos.isEmpty());
	}

	@Test
	public void wechatPayHandsTheServersPrepayOrderToWechatAndStaysUnpaid() {
		ZuzuServer.User me = logIn("13900000078", "微信");
		openRecharge("10", R.id.cb_wechat);
		// Without the WeChat package installed, the app stops at client detection and sends
		// nothing.
		waitUntil(() -> "未检测到微信客户端".equals(ShadowToast.getTextOfLatestToast()));

		PackageInfo wechat = new PackageInfo();
		wechat.packageName = "com.tencent.mm";
		// Installing a package under WeChat's name is enough for the app's detection to pass.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
		// Cleared so that the request read below comes only from this second attempt.
		WXAPIFactory.clearSentRequestsForTest();
		RechargeActivity recharge = openRecharge("10", R.id.cb_wechat);
		waitUntil(() -> !WXAPIFactory.getSentRequestsForTest().isEmpty());
		PayReq pay = (PayReq) WXAPIFactory.getSentRequestsForTest().get(0);
		// The prepay id comes from the server's order. The assertion message prints the id when it
		// fails.
		assertTrue(pay.prepayId, pay.prepayId.startsWith("wx"));
		assertFalse(recharge.isFinishing());
		// Handing the order to WeChat neither closes the screen nor credits anything; the balance
		// stays at 0.
		assertEquals(0, me.balance);
	}
}
