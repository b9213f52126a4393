// Stand-in for the JPush Android SDK (not the real library): the intent actions and extras of JPush's
// broadcasts (a push is a broadcast with one of these actions, sent to the app's receiver; in this
// build a test sends it), the device alias, and removing a shown push notification.
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;

public class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";

    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private static volatile String alias;

    /** Removes the push notification with this id from the status bar. */
    public static void clearNotificationById(Context context, int notificationId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(notificationId);
    }

    /** Sets the alias pushes are addressed to ("" removes it); the app passes no callback. */
    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        // Only stores the alias: nothing is sent and the callback is never called, unlike the real
        // SDK, which sets the alias asynchronously and reports the outcome through the callback.
        JPushInterface.alias = alias;
    }

    /** For tests only: the alias last set. */
    public static String getAliasForTest() {
        return alias;
    }
}
