/*
 * Checks the two wallet history screens against the fake server. Recharge history loads ten
 * records a page, newest first, and shows a toast when a further page comes back empty. Withdrawal
 * history lists only the logged-in user's records and switches between the list and the empty
 * image. Records are plain maps added to the server's lists before the activity is built, because
 * the activity asks for its first page during setup.
 */
package com.pellemex.zuzuapp.content.paycenter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pellemex.zuzuapp.AppTest;
import com.weiyao.zuzuapp.R;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import zuzuserver.ZuzuServer;

/** Recharge and withdrawal history, newest first, ten a page. */
public class WalletHistoryTest extends AppTest {

	/**
	 * Builds one server row in the shape the history screens read; amount is in cents, so 1200 is
	 * shown as "12.0".
	 */
	private static Map<String, Object> record(int userId, int cents, String date) {
		Map<String, Object> r = new HashMap<>();
		r.put("userId", userId);
		r.put("amount", cents);
		r.put("date", date);
		return r;
	}

	@Test
	public void rechargeHistoryPagesThroughTheRecordsAndSaysWhenThereAreNoMore() {
		ZuzuServer.User me = logIn("13900000086", "记录");
		// Twelve records of 100 to 1200 cents whose time stamps grow with i, so record 12 is the
		// newest and page one holds records 12 down to 3.
		for (int i = 1; i <= 12; i++)
			server.recharges.add(record(me.id, i * 100, "2026-12-" + (10 + i) + " 10:00:00"));
		RechargeRecordActivity history = Robolectric.buildActivity(RechargeRecordActivity.class).setup().get();
		waitUntil(() -> history.adapter.getCount() == 10);
		View newest = history.adapter.getView(0, null, new FrameLayout(history));
		assertEquals("12.0", ((TextView) newest.findViewById(R.id.tv_price)).getText().toString());
		assertEquals("2026-12-22 10:00:00", ((TextView) newest.findViewById(R.id.tv_time)).getText().toString());

		// Page 2 is appended to the adapter, not swapped in, so the count reaches 12 and index 11
		// is the 100-cent record, shown as "1.0".
		history.loadRecords(2); // pull up to load more
		waitUntil(() -> history.adapter.getCount() == 12);
		View oldest = history.adapter.getView(11, null, new FrameLayout(history));
		assertEquals("1.0", ((TextView) oldest.findViewById(R.id.tv_price)).getText().toString());
		// Asking for page 2 again brings nothing new: the no-more-data toast shows and the count
		// stays 12, so an empty page does not clear the list.
		history.loadRecords(2);
		waitUntil(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(12, history.adapter.getCount());
	}

	@Test
	public void withdrawalHistoryShowsOnlyMyRecordsOrTheEmptyView() {
		ZuzuServer.User me = logIn("13900000087", "提现记录");
		ZuzuServer.User other = server.createUser("13900000088", "secret1", "别人");
		// Only another user's withdrawal exists, so my first load must come back empty and show
		// the empty image.
		server.withdrawals.add(record(other.id, 900, "2026-12-01 09:00:00"));
		DepositRecordActivity history = Robolectric.buildActivity(DepositRecordActivity.class).setup().get();
		waitUntil(() -> history.noDataImageView.getVisibility() == View.VISIBLE);
		assertEquals(0, history.recordAdapter.getCount());

		server.withdrawals.add(record(me.id, 2000, "2026-12-02 09:00:00"));
		// Page 1 reloads the whole list; the 2000-cent record shows as "20.0" and the empty image
		// is hidden again.
		history.loadRecords(1); // pull down to refresh
		waitUntil(() -> history.recordAdapter.getCount() == 1);
		assertEquals(View.GONE, history.noDataImageView.getVisibility());
		View row = history.recordAdapter.getView(0, null, new FrameLayout(history));
		assertEquals("20.0", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
	}
}
