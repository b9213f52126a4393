/*
 * Reports a listing from its detail screen through ReportActivity and checks the complaint the
 * server records. openReport taps the listing's report button and waits for the reason adapter;
 * tickReason toggles one reason by clicking its row. The second test walks the refusals in order:
 * own listing, no reason, empty text, then a failure configured on the server for /complain/add.
 */
package com.pellemex.zuzuapp.personal.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.pellemex.zuzuapp.content.activity.NOrderObjecMessageActivity;
import com.pellemex.zuzuapp.content.activity.OtherUserTest;
import com.weiyao.zuzuapp.R;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import zuzuserver.ZuzuServer;

/** Report a user or a listing. */
public class ReportTest extends OtherUserTest {

	private static ReportActivity openReport(NOrderObjecMessageActivity listing) {
		listing.findViewById(R.id.btn_banner_jubao).performClick();
		Intent next = shadowOf(listing).getNextStartedActivity();
		ReportActivity report = Robolectric.buildActivity(ReportActivity.class, next).setup().get();
		// The reason adapter is polled until it is set, since tests read its count and rows right
		// after.
		waitUntil(() -> report.reasonAdapter != null);
		return report;
	}

	private static void tickReason(ReportActivity report, int position) {
		// Builds the row's view afresh from the adapter and clicks its content area; a second tap
		// on a fresh view still clears the choice, so the selection is kept outside the view.
		report.reasonAdapter.getView(position, null, report.reportListView).findViewById(R.id.rl_report_content).performClick();
	}

	@Test
	public void aListingIsReportedWithTheChosenReasonAndText() {
		ZuzuServer.User owner = server.createUser("13900000301", "secret1", "骗子");
		ZuzuServer.Lease fake = lease(owner, "代练");
		ZuzuServer.User me = signIn("13900000300", "我");

		ReportActivity report = openReport(openListing(fake));
		// Six reasons are offered; position 1 is chosen, and the server must record it as reason
		// 602.
		assertEquals(6, report.reasonAdapter.getCount());
		assertEquals("广告骚扰", report.reasonAdapter.getItem(1));
		tickReason(report, 1);
		((EditText) report.findViewById(R.id.et_iwant_report)).setText("私下收钱不干活");
		// tv_report_no must read "193" once the seven-character description is entered.
		assertEquals("193", ((TextView) report.findViewById(R.id.tv_report_no)).getText().toString());
		report.findViewById(R.id.btn_report).performClick();

		waitUntil(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(report.isFinishing());
		// The first stored complaint carries reporter, reported owner, reason, text and the lease
		// id, which is stored as a string.
		Map<String, Object> complaint = server.complaints.get(0);
		assertEquals(me.id, complaint.get("from"));
		assertEquals(owner.id, complaint.get("beComplainUser"));
		assertEquals(602, complaint.get("reason"));
		assertEquals("私下收钱不干活", complaint.get("descript"));
		assertEquals(fake.id + "", complaint.get("leaseId"));
	}

	@Test
	public void aReportNeedsAReasonAndATextAndNoOneReportsTheirOwnListing() {
		ZuzuServer.User me = signIn("13900000302", "我");
		NOrderObjecMessageActivity mine = openListing(lease(me, "摄影"));
		mine.findViewById(R.id.btn_banner_jubao).performClick();
		// Reporting one's own listing is stopped on the listing screen itself with a toast, and no
		// report screen starts.
		assertEquals("此单由您自己发送，无法举报！", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(mine).getNextStartedActivity());

		ZuzuServer.User other = server.createUser("13900000303", "secret1", "别人");
		ReportActivity report = openReport(openListing(lease(other, "修图")));
		report.findViewById(R.id.btn_report).performClick();
		assertEquals("请选择一个违规条目", ShadowToast.getTextOfLatestToast());
		// With no reason chosen, submit is refused; ticking row 0 twice leaves none chosen, so it
		// is refused again even with text.
		tickReason(report, 0);
		tickReason(report, 0); // a second tap clears the choice
		((EditText) report.findViewById(R.id.et_iwant_report)).setText("不实");
		report.findViewById(R.id.btn_report).performClick();
		assertEquals("请选择一个违规条目", ShadowToast.getTextOfLatestToast());
		// With a reason but an empty text the text toast shows, and idling the main looper
		// confirms no complaint reached the server.
		tickReason(report, 0);
		((EditText) report.findViewById(R.id.et_iwant_report)).setText("");
		report.findViewById(R.id.btn_report).performClick();
		assertEquals("请填我要投诉TA的原因", ShadowToast.getTextOfLatestToast());
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(server.complaints.isEmpty());

		// refused by the server: its message, and the screen stays open to try again
		server.failures.put("/complain/add", "今日举报次数已用完");
		((EditText) report.findViewById(R.id.et_iwant_report)).setText("不实");
		// With a failure set for /complain/add, the server's own message becomes the toast and the
		// screen stays open.
		report.findViewById(R.id.btn_report).performClick();
		waitUntil(() -> "今日举报次数已用完".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(report.isFinishing());
	}
}
