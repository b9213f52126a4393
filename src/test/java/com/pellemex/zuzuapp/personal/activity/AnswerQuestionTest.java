/*
 * Drives the answer flow of the my-answers screen against the test server: openAnswerDialog builds
 * the screen, waits for its single question row and clicks that row's answer button, and each test
 * then works the dialog it opened. The first test records for three seconds of looper time, writes
 * the voice file itself, sets a price, and checks what the server stored for the question and for
 * the answerer's balance. The second checks that out-of-range and fractional prices keep the
 * dialog open and store no answer.
 */
package com.pellemex.zuzuapp.personal.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pellemex.zuzuapp.content.activity.QaTest;
import com.pellemex.zuzuapp.content.paycenter.OrderFixtures;
import com.weiyao.zuzuapp.R;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import zuzuserver.ZuzuServer;

/** Answering a question asked to me with a recorded voice and a listen price. */
public class AnswerQuestionTest extends QaTest {

	/** My answers screen with the one question loaded, and the record dialog opened from its "回答TA" button. */
	private static PersonMyAnswerActivity openAnswerDialog() {
		PersonMyAnswerActivity screen = Robolectric.buildActivity(PersonMyAnswerActivity.class).setup().get();
		ListView list = screen.findViewById(R.id.lv_discuss);
		// The list loads asynchronously, so the row count is polled; the wait ends only once
		// exactly one row is shown, so each test creates a single question for the logged-in user
		// first.
		waitUntil(() -> list.getAdapter().getCount() == 1);
		// A fresh row for position 0 is inflated only to reach its answer button.
		TextView answer = list.getAdapter().getView(0, null, list).findViewById(R.id.tv_go_advice);
		assertEquals("回答TA", answer.getText().toString());
		answer.performClick();
		assertTrue(screen.answerDialog.isShowing());
		return screen;
	}

	@Test
	public void recordedAnswerIsUploadedWithItsPriceAndLength() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ZuzuServer.User me = logIn("13900000049", "老师");
		ZuzuServer.User asker = server.createUser("13900000149", "secret1", "学生");
		ZuzuServer.Lease l = OrderFixtures.lease(server, me, "钢琴", 5000, 102);
		l.questionPrice = 500;
		ZuzuServer.Question q = question(l, asker, "每天练多久？", null, 0);

		PersonMyAnswerActivity screen = openAnswerDialog();
		AnswerRecordDialog dialog = screen.answerDialog;
		dialog.findViewById(R.id.iv_record).performClick(); // start recording
		// Advancing the main looper by three seconds drives the dialog's timer, so it reads 00:03
		// and the stored voice length later comes out as 3.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals("00:03", dialog.timerText.getText().toString());
		dialog.findViewById(R.id.iv_record).performClick(); // stop
		assertEquals(View.VISIBLE, dialog.sureView.getVisibility());
		// the recorder of the JVM writes nothing: the recording lands where VoiceRecordPlayer records to
		File voice = new File(Environment.getExternalStorageDirectory(), "zuzu/" + dialog.recordName);
		// Files.write does not create directories, so the zuzu folder under external storage is
		// made first.
		voice.getParentFile().mkdirs();
		byte[] sound = "#!AMR\n voice".getBytes("UTF-8");
		Files.write(voice.toPath(), sound);

		// The price is entered in whole units and stored multiplied by 100, so "3" becomes a
		// listenPrice of 300.
		dialog.priceEdit.setText("3");
		dialog.sureView.performClick();

		waitUntil(() -> "回答成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(q.aId != 0);
		assertEquals(300, q.listenPrice);
		assertEquals(3, q.voiceLength);
		// The expected balance equals the lease's question price of 500 set above.
		assertEquals(500, me.balance);
		// q.voice holds a full URL; cutting off the server's base URL leaves the object key, whose
		// bytes must equal the file written above.
		assertArrayEquals(sound, server.object(q.voice.substring(server.baseUrl().length())).data);
		assertTrue(!dialog.isShowing());
	}

	@Test
	public void priceOutsideOneToHundredIsRefused() {
		ZuzuServer.User me = logIn("13900000050", "老师");
		ZuzuServer.Lease l = OrderFixtures.lease(server, me, "画画", 5000, 102);
		ZuzuServer.Question q = question(l, server.createUser("13900000150", "secret1", "学生"), "画什么？", null, 0);
		AnswerRecordDialog dialog = openAnswerDialog().answerDialog;
		// 101 is one above the accepted range of 1 to 100, so the toast appears and the dialog
		// stays open.
		dialog.priceEdit.setText("101");
		dialog.sureView.performClick();
		assertEquals("请输入1~100的金额", ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.isShowing());
		// a price with a decimal point is refused the same way
		dialog.priceEdit.setText("1.5");
		dialog.sureView.performClick();
		assertEquals("请输入1~100的金额", ShadowToast.getTextOfLatestToast());
		// An aId still at 0 shows that neither refused price produced a stored answer.
		assertEquals(0, q.aId);
	}
}
