/*
 * Tests the customer's review of a finished order. The first test goes from DetailYueOrder's
 * evaluate button into BuinessVerfiActivity. There it checks that a tag is required, fills in
 * stars, the timeliness choice, two tags and text, and then checks the stored comment. The second
 * test opens the review screen directly for an order already reviewed and expects the server to
 * refuse it. The tag helper waits until the asynchronous tag grid has its children.
 */
package com.pellemex.zuzuapp.content.paycenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;

import com.pellemex.zuzuapp.AppTest;
import com.weiyao.zuzuapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import zuzuserver.ZuzuServer;

/** The customer reviews a finished order. */
public class EvaluateOrderTest extends AppTest {

	@Test
	public void aFinishedOrderIsReviewedFromItsDetail() {
		// Status 4 is the finished state that payment sets in CustomerOrderTest, where the
		// evaluate button shows.
		ZuzuServer.Order o = myBooking("13800138700", 4);
		DetailYueOrder order = CustomerOrderTest.open(o);
		assertEquals(View.VISIBLE, order.findViewById(R.id.detailyueorder_btn_evaluate).getVisibility());
		order.findViewById(R.id.detailyueorder_btn_evaluate).performClick();
		Intent request = shadowOf(order).getNextStartedActivityForResult().intent;
		assertEquals(BuinessVerfiActivity.class.getName(), request.getComponent().getClassName());

		BuinessVerfiActivity review = Robolectric.buildActivity(BuinessVerfiActivity.class, request).setup().get();
		// Committing with no tag chosen is stopped on the client with a toast.
		review.findViewById(R.id.btn_commit).performClick();
		assertEquals("请选择标签", ShadowToast.getTextOfLatestToast());

		((RatingBar) review.findViewById(R.id.rb_stars)).setRating(4);
		review.findViewById(R.id.rg_rb1).performClick();
		tag(review, 0).performClick();
		tag(review, 1).performClick();
		((EditText) review.findViewById(R.id.et_feel)).setText("准时又耐心");
		review.findViewById(R.id.btn_commit).performClick();
		waitUntil(review::isFinishing);
		assertEquals("提交信用评价成功", ShadowToast.getTextOfLatestToast());
		// get() throws if the server stored no comment for this order.
		ZuzuServer.Comment c = server.comments.stream().filter(x -> x.orderId == o.id).findFirst().get();
		assertEquals(4, c.score);
		// The review is addressed to the provider, who is the order's jid.
		assertEquals(o.jid, c.toId);
		assertEquals("2000", c.timely);
		assertEquals("人很好, 温柔细心", c.tags.trim());
		assertEquals("准时又耐心", c.msg);
		assertTrue(o.buyerEvaluated);
		assertTrue(shadowOf(review).getResultIntent().getBooleanExtra("update", false));
	}

	@Test
	public void anOrderIsReviewedOnlyOnce() {
		ZuzuServer.Order o = myBooking("13800138701", 4);
		// The order is marked as reviewed before the screen opens, so the server rejects the
		// submission.
		o.buyerEvaluated = true; // reviewed already, e.g. from the reminder dialog
		BuinessVerfiActivity review = Robolectric.buildActivity(BuinessVerfiActivity.class,
				new Intent().putExtra("orderId", String.valueOf(o.id)).putExtra("price", "￥50.0")).setup().get();
		((RatingBar) review.findViewById(R.id.rb_stars)).setRating(5);
		tag(review, 2).performClick();
		review.findViewById(R.id.btn_commit).performClick();
		waitUntil(() -> "该订单已评价".equals(ShadowToast.getTextOfLatestToast()));
		// A refused review keeps the screen open.
		assertFalse(review.isFinishing());
		// Nothing is stored for the order.
		assertEquals(0, server.comments.stream().filter(x -> x.orderId == o.id).count());
	}

	/** The tag check box at this position of the tag grid, once the grid has been laid out. */
	private static CheckBox tag(BuinessVerfiActivity review, int position) {
		// The grid's children are created during layout on the main looper. Each poll idles that
		// looper, then checks that a child exists at position; without the idle, the wait would
		// not see the children appear.
		ViewGroup grid = review.findViewById(R.id.gv_label);
		waitUntil(() -> {
			shadowOf(Looper.getMainLooper()).idle();
			return grid.getChildCount() > position;
		});
		return grid.getChildAt(position).findViewById(R.id.cb_label);
	}

	private static ZuzuServer.Order myBooking(String phone, int status) {
		ZuzuServer.User me = logIn(phone, "Lily");
		ZuzuServer.User provider = server.createUser("139" + phone.substring(3), "secret1", "Tom");
		return OrderFixtures.order(server, OrderFixtures.lease(server, provider, "网球", 5000, 101), me, status);
	}
}
