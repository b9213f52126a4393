/*
 * Exercises the paid-question screen, AskTaActivity, built from the extras the listing page would
 * pass. askScreen supplies the owner's name, the listing id, the head photo and the question
 * price. The tests type a question, tap pay and go through the pay screen with payThroughPayCash.
 * They then read the toast, whether the screen is finishing, the server's questions and the
 * payer's balance.
 */
package com.pellemex.zuzuapp.content.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.pellemex.zuzuapp.content.paycenter.OrderFixtures;
import com.pellemex.zuzuapp.content.paycenter.PayCashActivity;
import com.weiyao.zuzuapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import zuzuserver.ZuzuServer;

/** Asking a listing's owner a paid question. */
public class AskTaTest extends QaTest {

	private static AskTaActivity askScreen(ZuzuServer.Lease l, ZuzuServer.User owner) {
		return Robolectric.buildActivity(AskTaActivity.class, new Intent().putExtra("name", owner.nickname)
				.putExtra("leaseId", l.id).putExtra("headUrl", owner.headPhotoUrl).putExtra("price", l.questionPrice))
				.setup().get();
	}

	@Test
	public void paidPublicQuestionReachesTheOwner() {
		ZuzuServer.User owner = server.createUser("13900000146", "secret1", "歌手");
		ZuzuServer.Lease l = OrderFixtures.lease(server, owner, "唱歌", 5000, 102);
		// Amounts are in hundredths of a yuan: 500 shows as ￥5.0, and it is what the balance drops
		// by.
		l.questionPrice = 500;
		ZuzuServer.User me = payer("13900000046", "提问者", 1000);

		AskTaActivity ask = askScreen(l, owner);
		assertEquals("￥5.0", ((TextView) ask.findViewById(R.id.tv_askprice)).getText().toString());
		((EditText) ask.findViewById(R.id.et_ask_content)).setText("怎么练高音？");
		((CheckBox) ask.findViewById(R.id.cb_isopen)).setChecked(true);
		ask.findViewById(R.id.btn_pay_now).performClick();
		payThroughPayCash(ask, "135790");

		waitUntil(() -> "提问成功，请耐心等待Ta的回复".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(ask.isFinishing());
		// This question is the only one on the server, so the first value is taken.
		ZuzuServer.Question q = server.questions.values().iterator().next();
		assertEquals("怎么练高音？", q.question);
		assertEquals(owner.id, q.ownerId);
		assertEquals(1, q.isPublic);
		// 1000 less the 500 price leaves 500.
		assertEquals(500, me.balance);
	}

	@Test
	public void emptyQuestionIsNotSentToPayment() {
		ZuzuServer.User owner = server.createUser("13900000147", "secret1", "舞者");
		ZuzuServer.Lease l = OrderFixtures.lease(server, owner, "跳舞", 5000, 102);
		logIn("13900000047", "提问者");
		AskTaActivity ask = askScreen(l, owner);
		((EditText) ask.findViewById(R.id.et_ask_content)).setText("  ");
		ask.findViewById(R.id.btn_pay_now).performClick();
		assertEquals("请填写您的问题", ShadowToast.getTextOfLatestToast());
		// Drains every started activity and checks that none of them is the pay screen.
		for (Intent started; (started = shadowOf(ask).getNextStartedActivity()) != null;)
			assertNotEquals(PayCashActivity.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void wrongPayPasswordKeepsTheQuestionAndTheMoney() {
		ZuzuServer.User owner = server.createUser("13900000148", "secret1", "画家");
		ZuzuServer.Lease l = OrderFixtures.lease(server, owner, "画画", 5000, 102);
		l.questionPrice = 300;
		ZuzuServer.User me = payer("13900000048", "提问者", 1000);
		AskTaActivity ask = askScreen(l, owner);
		((EditText) ask.findViewById(R.id.et_ask_content)).setText("用什么纸？");
		ask.findViewById(R.id.btn_pay_now).performClick();
		payThroughPayCash(ask, "000000");
		waitUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
		// A failed payment leaves the screen open for another try.
		assertTrue(!ask.isFinishing());
		assertEquals(1000, me.balance);
		// No question for this listing was stored.
		assertTrue(server.questions.values().stream().noneMatch(q -> q.leaseId == l.id));
	}
}
