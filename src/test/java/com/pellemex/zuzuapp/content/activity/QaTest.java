/*
 * Builds fixtures for the paid question-and-answer tests. Questions, with an optional voice
 * answer, go straight into the server's store under its lock. Payers get a wallet balance and a
 * pay password on both the server and the app's login user. payThroughPayCash then drives a
 * PayCashActivity that the screen under test started for a result, and feeds that result back to
 * it. Call payer before opening the screen that pays, and call payThroughPayCash only after that
 * screen has asked to pay.
 */
package com.pellemex.zuzuapp.content.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Button;

import com.pellemex.zuzuapp.AppTest;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.content.paycenter.OrderFixtures;
import com.pellemex.zuzuapp.content.paycenter.PayCashActivity;
import com.weiyao.zuzuapp.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import zuzuserver.ZuzuServer;

/** Base of the paid Q&A tests (Area F): questions and answers put straight into the server's store, and paying through PayCashActivity. */
public abstract class QaTest extends AppTest {

	/** A question the asker put to the owner of this listing; answered with a voice when voiceUrl is not null. */
	protected static ZuzuServer.Question question(ZuzuServer.Lease l, ZuzuServer.User asker, String text,
			String voiceUrl, int listenPrice) {
		// Ids come from the current store size, so the size read and the put must happen under one
		// lock. With an empty store the question gets id 7000 and its answer id 8000, and the next
		// question gets 7001.
		synchronized (server) {
			ZuzuServer.Question q = new ZuzuServer.Question();
			q.id = 7000 + server.questions.size();
			q.leaseId = l.id;
			q.askerId = asker.id;
			q.ownerId = l.userId;
			q.question = text;
			q.isPublic = 1;
			// The asking price is copied from the listing at creation, so later changes to the
			// listing's questionPrice do not reach this question.
			q.price = l.questionPrice;
			// A null voiceUrl leaves aId, voice and listenPrice unset, which models an unanswered
			// question.
			if (voiceUrl != null) {
				q.aId = 8000 + server.questions.size();
				q.voice = voiceUrl;
				q.voiceLength = 5;
				q.listenPrice = listenPrice;
			}
			server.questions.put(q.id, q);
			return q;
		}
	}

	/** Logs in a user who has this much in the wallet (cents) and the pay password 135790. */
	protected static ZuzuServer.User payer(String phone, String nickname, int balance) {
		ZuzuServer.User me = logIn(phone, nickname);
		me.balance = balance;
		// The server keeps the real pay password, which is what OrderFixtures.typePayPassword has
		// to type for payThroughPayCash to succeed.
		me.payPwd = "135790";
		// The app's own login user only receives a non-null masked value here, so the app's copy
		// also shows a pay password as set.
		GlobalApplication.getInstance().getLoginUser().setPay_pwd("******");
		return me;
	}

	/**
	 * Takes the PayCashActivity the caller just started for a result, pays there with the wallet (the pay
	 * password typed on its keypad) and hands its result back to the caller.
	 */
	protected static void payThroughPayCash(Activity caller, String payPwd) {
		ShadowActivity.IntentForResult started;
		// Each pass takes one queued start-for-result and drops it, so the screens started before
		// the pay screen are skipped. If no PayCashActivity was started, the queue empties and
		// reading the component of the null entry throws.
		do // the login's own screens may be queued before it
			started = shadowOf(caller).getNextStartedActivityForResult();
		while (!started.intent.getComponent().getClassName().equals(PayCashActivity.class.getName()));
		PayCashActivity pay = Robolectric.buildActivity(PayCashActivity.class, started.intent).setup().get();
		Button payButton = pay.findViewById(R.id.btn_commit);
		// The button takes this label only when the wallet covers the price; otherwise PayCashTest
		// shows it turns into the recharge label.
		waitUntil(() -> "立即支付".equals(payButton.getText().toString()));
		payButton.performClick();
		OrderFixtures.typePayPassword(payPwd);
		// Finishing proves the typed password was accepted and that a result is set.
		assertTrue(pay.isFinishing());
		// Delivers the pay screen's result code and data to the caller's onActivityResult, as the
		// system would do on return.
		shadowOf(caller).receiveResult(started.intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
	}
}
