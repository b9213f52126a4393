/*
 * Checks a listing page's advice dialog end to end against the test server. openAdvice opens the
 * listing, taps its advice button, waits for the ready-made lines and asserts that three of them
 * are shown. tick taps a line, then redraws the list. After btn_sure, the tests wait for the
 * success toast and read what the server stored in the listing's discuss list.
 */
package com.pellemex.zuzuapp.content.activity;

import static com.pellemex.zuzuapp.content.activity.Listings.listing;
import static com.pellemex.zuzuapp.content.activity.Listings.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;

import com.pellemex.zuzuapp.AppTest;
import com.pellemex.zuzuapp.content.view.AdviceDialog;
import com.weiyao.zuzuapp.R;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import zuzuserver.ZuzuServer;

/** Send advice to a listing's owner: at most one ready-made line, and free text. */
public class AdviceTest extends AppTest {

	@Test
	public void theTickedLineAndTheTextAreSentToTheOwner() {
		ZuzuServer.Lease tennis = listing(server, server.createUser("13900000401", "secret1", "Ann"), 1201, "网球", 112, 5000);
		ZuzuServer.User me = logIn("13800138401", "Me");
		AdviceDialog dialog = openAdvice(tennis);
		ListView lines = (ListView) dialog.findViewById(R.id.lv_adv);
		tick(lines, 2);
		tick(lines, 0); // a second tick replaces the first
		((EditText) dialog.findViewById(R.id.et_advice)).setText("多拍几张");
		dialog.findViewById(R.id.btn_sure).performClick();
		waitUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(dialog.isShowing());
		// One submit stores exactly one entry, and its first field is the sender's id.
		assertEquals(1, tennis.discuss.size());
		assertEquals(me.id, tennis.discuss.get(0)[0]);
		// The ticked line comes first, then a comma, then the typed text.
		assertEquals("价格偏高,多拍几张", tennis.discuss.get(0)[2]);
	}

	@Test
	public void textAloneIsSentAsItIs() {
		ZuzuServer.Lease tennis = listing(server, server.createUser("13900000402", "secret1", "Ann"), 1202, "网球", 112, 5000);
		logIn("13800138402", "Me");
		AdviceDialog dialog = openAdvice(tennis);
		((EditText) dialog.findViewById(R.id.et_advice)).setText("周末也可以吗");
		dialog.findViewById(R.id.btn_sure).performClick();
		waitUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
		// With no line ticked, the text is stored on its own, with no comma.
		assertEquals("周末也可以吗", tennis.discuss.get(0)[2]);
	}

	private static AdviceDialog openAdvice(ZuzuServer.Lease lease) {
		NOrderObjecMessageActivity page = SkillDetailTest.open(lease);
		page.findViewById(R.id.btn_advice).performClick();
		AdviceDialog dialog = (AdviceDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		ListView lines = (ListView) dialog.findViewById(R.id.lv_adv);
		// The lines come from the server, so the adapter is missing until they arrive.
		waitUntil(() -> lines.getAdapter() != null);
		List<String> shown = texts(lines);
		assertTrue(shown.toString(), shown.containsAll(List.of("价格偏高", "图片不够清晰", "技能介绍不详细")));
		return dialog;
	}

	/** Taps a line, then lets the list redraw as the screen would. */
	private static void tick(ListView lines, int position) {
		// The tapped row's own child view is passed, so the row must already be laid out.
		lines.performItemClick(lines.getChildAt(position), position, position);
		texts(lines);
	}
}
