/*
 * Tests a user's answers screen. Questions are seeded on a lease through QaTest.question, the
 * screen is built for the answerer, and rows are inflated from its ListView adapter. A locked
 * voice answer offers paid listening: paying goes through PayCashActivity with payThroughPayCash,
 * after which the voice appears and the fee is shared out. The answer's own author is refused and
 * never sent to pay.
 */
package com.pellemex.zuzuapp.content.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pellemex.zuzuapp.content.paycenter.OrderFixtures;
import com.pellemex.zuzuapp.content.paycenter.PayCashActivity;
import com.weiyao.zuzuapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import zuzuserver.ZuzuServer;

/** Browsing a user's answers and paying to listen to a locked voice answer. */
public class MyAskTest extends QaTest {

	@Test
	public void payingToListenUnlocksTheVoiceAndSharesTheFee() {
		ZuzuServer.User owner = server.createUser("13900000148", "secret1", "老师");
		ZuzuServer.User asker = server.createUser("13900000248", "secret1", "学生");
		ZuzuServer.Lease l = OrderFixtures.lease(server, owner, "吉他", 5000, 102);
		ZuzuServer.Question q = question(l, asker, "怎么按横按？", server.baseUrl() + "/static/answer.amr", 200);
		ZuzuServer.User me = payer("13900000048", "旁听", 1000);

		MyAskActivity screen = Robolectric.buildActivity(MyAskActivity.class,
				new Intent().putExtra("aid", owner.id).putExtra("name", owner.nickname)).setup().get();
		ListView list = screen.findViewById(R.id.lv_discuss);
		waitUntil(() -> list.getAdapter().getCount() == 1);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("怎么按横按？", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
		// The fee of 200 shows as 2元, so amounts are counted in hundredths of a yuan.
		assertEquals("2元偷偷听", ((TextView) row.findViewById(R.id.iv_ask_listen)).getText().toString());
		// There is no comment link while the answer is still locked.
		assertEquals(View.GONE, row.findViewById(R.id.tv_go_advice).getVisibility());

		row.findViewById(R.id.iv_ask_listen).performClick();
		payThroughPayCash(screen, "135790");

		// Waits for the voice as well as the row, since the voice only arrives with the reload
		// after payment.
		waitUntil(() -> screen.answerList.size() == 1 && screen.answerList.get(0).getVoice() != null);
		assertTrue(q.listeners.contains(me.id));
		// 1000 minus the fee of 200 leaves 800, and the fee is split evenly: 100 to the asker and
		// 100 to the answerer.
		assertEquals(800, me.balance);
		assertEquals(100, asker.balance);
		assertEquals(100, owner.balance);
		// The row is inflated again because the earlier view still shows the state from before
		// payment.
		row = list.getAdapter().getView(0, null, list);
		assertEquals("1人偷偷听", ((TextView) row.findViewById(R.id.tv_linsten_no)).getText().toString());
		assertEquals("去评论", ((TextView) row.findViewById(R.id.tv_go_advice)).getText().toString());
	}

	@Test
	public void ownAnswerIsNotSoldToItsAuthor() {
		ZuzuServer.User asker = server.createUser("13900000348", "secret1", "学生");
		ZuzuServer.User me = logIn("13900000448", "老师");
		ZuzuServer.Lease l = OrderFixtures.lease(server, me, "书法", 5000, 102);
		question(l, asker, "怎么握笔？", server.baseUrl() + "/static/a.amr", 100);
		MyAskActivity screen = Robolectric.buildActivity(MyAskActivity.class,
				new Intent().putExtra("aid", me.id).putExtra("name", me.nickname)).setup().get();
		ListView list = screen.findViewById(R.id.lv_discuss);
		waitUntil(() -> list.getAdapter().getCount() == 1);
		list.getAdapter().getView(0, null, list).findViewById(R.id.iv_ask_listen).performClick();
		assertEquals("此条语音由您自己发出，请到我的->我的回答中直接听取！", ShadowToast.getTextOfLatestToast());
		// Drains every activity the screen started and checks that none of them is the pay screen.
		for (Intent started; (started = shadowOf(screen).getNextStartedActivity()) != null;)
			assertNotEquals(PayCashActivity.class.getName(), started.getComponent().getClassName());
	}
}
