package com.pellemex.zuzuapp.common.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.pellemex.zuzuapp.AppTest;
import com.pellemex.zuzuapp.content.paycenter.OrderFixtures;
import com.pellemex.zuzuapp.main.activity.NRecordActivity;
import com.pellemex.zuzuapp.main.domain.NRentRecordBean;
import com.weiyao.zuzuapp.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

import zuzuserver.ZuzuServer;

/**
 * The pull rule that the paged lists rest on (here "my listings"): a finger dragged past the head
 * (or, at the bottom, past the foot) and let go asks the screen once for a refresh (or the next page),
 * and the screen's finish brings the layout back to rest.
 */
public class PullToRefreshLayoutTest extends AppTest {

	@Test
	public void pullingDownPastTheHeadRefreshesOnceAndFinishingReturnsToRest() {
		ZuzuServer.User me = logIn("13800138201", "Lily");
		OrderFixtures.lease(server, me, "网球", 5000, 101);
		NRecordActivity screen = Robolectric.buildActivity(NRecordActivity.class).setup().get();
		ListView list = screen.findViewById(R.id.main_rentrecord_lv);
		PullToRefreshLayout layout = screen.findViewById(R.id.rechargerecord_view_refresh);
		waitUntil(() -> list.getAdapter().getCount() == 1);
		int[] calls = countCalls(layout);
		OrderFixtures.lease(server, me, "瑜伽", 8000, 102);

		press(layout, 40);
		move(layout, 40, 340);
		assertEquals("释放立即刷新", ((TextView) layout.headView).getText().toString());
		release(layout, 340);

		waitUntil(() -> list.getAdapter().getCount() == 2);
		assertEquals("刷新成功", ((TextView) layout.headView).getText().toString());
		backToRest(layout);
		assertEquals(1, calls[0]);
		assertEquals(0, calls[1]);
		assertEquals("下拉刷新", ((TextView) layout.headView).getText().toString());
		assertEquals(0, list.getTop());
	}

	@Test
	public void pullingUpAtTheBottomOfTheListLoadsTheNextPage() {
		ZuzuServer.User me = logIn("13800138202", "Lily");
		for (int i = 1; i <= 12; i++)
			OrderFixtures.lease(server, me, "技能" + i, 1000 * i, 101);
		NRecordActivity screen = Robolectric.buildActivity(NRecordActivity.class).setup().get();
		ListView list = screen.findViewById(R.id.main_rentrecord_lv);
		PullToRefreshLayout layout = screen.findViewById(R.id.rechargerecord_view_refresh);
		waitUntil(() -> list.getAdapter().getCount() == 10);
		int[] calls = countCalls(layout);
		list.setSelection(9);
		shadowOf(Looper.getMainLooper()).idle();

		press(layout, 340);
		move(layout, 340, 40);
		assertEquals("释放立即加载", ((TextView) layout.footView).getText().toString());
		release(layout, 40);

		waitUntil(() -> list.getAdapter().getCount() == 12);
		backToRest(layout);
		assertEquals(0, calls[0]);
		assertEquals(1, calls[1]);
		// the next page holds the two oldest listings, after the ten already shown
		assertEquals("技能1", ((NRentRecordBean) list.getAdapter().getItem(11)).getSkill());
	}

	/** Counts the layout's calls of the screen's own listener, which still runs. */
	private static int[] countCalls(PullToRefreshLayout layout) {
		PullRefreshListener screens = layout.listener;
		int[] calls = new int[2];
		layout.setPullRefreshListener(new PullRefreshListener() {
			@Override
			public void onRefresh(PullToRefreshLayout l) {
				calls[0]++;
				screens.onRefresh(l);
			}

			@Override
			public void onLoadMore(PullToRefreshLayout l) {
				calls[1]++;
				screens.onLoadMore(l);
			}
		});
		return calls;
	}

	/** The result stays shown a second; then the head or foot rolls back until nothing is pulled. */
	private static void backToRest(PullToRefreshLayout layout) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		waitUntil(() -> layout.state == 0 && layout.pullDownOffset == 0 && layout.pullUpOffset == 0);
	}

	public static void press(PullToRefreshLayout layout, float y) {
		touch(layout, MotionEvent.ACTION_DOWN, y);
	}

	public static void move(PullToRefreshLayout layout, float from, float to) {
		float step = Math.signum(to - from) * 10;
		for (float y = from + step; Math.abs(y - from) <= Math.abs(to - from); y += step) {
			touch(layout, MotionEvent.ACTION_MOVE, y);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	public static void release(PullToRefreshLayout layout, float y) {
		touch(layout, MotionEvent.ACTION_UP, y);
	}

	private static void touch(PullToRefreshLayout layout, int action, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent ev = MotionEvent.obtain(now, now, action, layout.getWidth() / 2f, y, 0);
		layout.dispatchTouchEvent(ev);
		ev.recycle();
	}
}
