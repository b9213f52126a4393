/*
 * Simulates JPush by posting a notification to the system manager and then sending the broadcast
 * JPush would send. The test then idles the main looper so MyReceiver handles it. A second push
 * for the same order cancels the first one's notification. Tapping a notification opens the
 * matching screen, started with the new-task flag. Friend-request notifications stay until the
 * request screen is created, which clears all of them.
 */
package com.pellemex.zuzuapp.jiguang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.pellemex.zuzuapp.AppTest;
import com.pellemex.zuzuapp.chat.activity.ApplyFriendsActivity;
import com.pellemex.zuzuapp.content.paycenter.DetailYueOrder;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** JPush's broadcasts reach MyReceiver, which keeps the notifications' ids and opens the screen of one tapped. */
public class PushReceiverTest extends AppTest {

	/**
	 * Both fields use the Robolectric application, so the notifications and started activities
	 * seen here are the ones the receiver works with.
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

	/** A push as JPush delivers it: the notification shown, then the broadcast to the app. */
	private void arrives(int id, String extras) {
		// The notification is posted before the broadcast, so the receiver has an id it can later
		// cancel.
		notifications.notify(id, new Notification());
		app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
				.putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, id).putExtra(JPushInterface.EXTRA_EXTRA, extras));
		// Broadcasts are delivered on the main looper; idling lets the receiver run before
		// anything is asserted.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The user taps the notification; returns the screen the app opens. */
	private Intent tapped(String extras) {
		app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, extras));
		shadowOf(Looper.getMainLooper()).idle();
		// The receiver starts activities from the application, so the started intent is read from
		// the application's shadow.
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void anOrderKeepsOnlyItsLatestNotificationAndOpensTheOrder() {
		// Type 0 is an order push; its _id comes back as the orderId extra of DetailYueOrder.
		String order = "{\"type\":0,\"_id\":\"42\",\"orderType\":\"2\"}";
		arrives(7, order);
		arrives(8, order);
		assertNull(shadowOf(notifications).getNotification(7));
		assertNotNull(shadowOf(notifications).getNotification(8));

		Intent open = tapped(order);
		assertEquals(DetailYueOrder.class.getName(), open.getComponent().getClassName());
		assertEquals("42", open.getStringExtra("orderId"));
		// The new-task flag must be set, because the start comes from a non-activity context.
		assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void openingTheFriendRequestsClearsAllTheirNotifications() {
		logIn("13800000061", "Quinn");
		String request = "{\"type\":1,\"status\":0}";
		arrives(11, request);
		arrives(12, request);

		Intent open = tapped(request);
		assertEquals(ApplyFriendsActivity.class.getName(), open.getComponent().getClassName());
		// Clearing is checked after the screen is created from the tap's intent, not after the tap
		// alone.
		Robolectric.buildActivity(ApplyFriendsActivity.class, open).setup();
		assertNull(shadowOf(notifications).getNotification(11));
		assertNull(shadowOf(notifications).getNotification(12));
	}
}
