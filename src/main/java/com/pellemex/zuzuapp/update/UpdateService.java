/*
 * Background service that downloads an update APK, from the URL in the downloadPath extra, to
 * external storage and shows its progress in an ongoing custom notification. onCreate builds the
 * HTTP client, notification manager and cancel receiver. onStartCommand starts the download, whose
 * DownloadCallback calls showNotification and updateProgress and stops the service on failure or
 * success. Tapping the notification's delete image broadcasts update_cancel, which CancelReceiver
 * uses to abort the transfer.
 */
package com.pellemex.zuzuapp.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.util.LogUtils;
import com.weiyao.zuzuapp.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UpdateService extends Service {

	private HttpUtils httpUtils;
	private String logTag = "UpdateService";
	IntentFilter cancelFilter;
	private final String cancelAction = "update_cancel";
	BroadcastReceiver cancelReceiver;
	HttpHandler<File> downloadHandler;

	private NotificationCompat.Builder notificationBuilder;
	private Notification notification;
	NotificationManager notificationManager;
	private RemoteViews notificationView;
	private final String emptyText = "";
	/**
	 * Shared with CancelReceiver and DownloadCallback so all of them post and cancel the same
	 * notification.
	 */
	int notificationId = 1;
	/**
	 * Set just before the download starts and read by DownloadCallback to locate the finished
	 * file.
	 */
	String apkPath;
	private File downloadDir;

	/**
	 * Rebuilds the notification from scratch and keeps the RemoteViews and Notification in fields,
	 * because updateProgress mutates them in place. The progress bar has a fixed maximum of 100.
	 */
	void showNotification(int progress) {
		notificationBuilder = new NotificationCompat.Builder(this);
		notificationView = new RemoteViews(getPackageName(),
				R.layout.layout_notification_update);
		Intent cancelIntent = new Intent(cancelAction);
		// Its action matches the filter registered for CancelReceiver, so a tap on the delete
		// image reaches that receiver.
		PendingIntent cancelPendingIntent = PendingIntent.getBroadcast(
				getApplicationContext(), 0, cancelIntent, 0);
		notificationView.setOnClickPendingIntent(
				R.id.notification_update_img_delete, cancelPendingIntent);
		notificationView.setProgressBar(R.id.notification_update_pb_rate, 100,
				progress, false);
		notificationBuilder
				.setContent(notificationView)
				.setWhen(System.currentTimeMillis())
				.setTicker("租租版本更新下载")
				.setPriority(Notification.PRIORITY_DEFAULT)// 设置该通知优先级
				.setOngoing(true).setSmallIcon(R.drawable.icon_logo);

		notification = notificationBuilder.build();
		notification.flags = Notification.FLAG_ONGOING_EVENT;
		notificationManager.notify(notificationId, notification);
	}

	private void startDownload(String path) {
		// A missing extra stops the service without any download.
		if (path == null) {
			stopSelf();
		} else {
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				downloadDir = new File(Environment.getExternalStorageDirectory(), "");
				if (!downloadDir.exists()) {
					downloadDir.mkdirs();
				}
			}
			// downloadDir is set only when external storage is mounted; if it never was on this
			// instance, the service stops.
			if (downloadDir == null) {
				stopSelf();
			} else {
				String fileName = (new SimpleDateFormat("").format(new Date()) + "");
				fileName += ".apk";
				apkPath = downloadDir.getPath() + "/" + fileName;
				downloadHandler = httpUtils.download(path,
						apkPath, new DownloadCallback(this));
			}
		}
	}

	/**
	 * Requires showNotification to have run first, since it updates the stored RemoteViews and
	 * re-posts the stored Notification under the same id.
	 */
	final void updateProgress(int progress) {
		notificationView.setProgressBar(R.id.notification_update_pb_rate, 100,
				progress, false);
		notificationManager.notify(notificationId, notification);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		LogUtils.e(logTag + "onCreate");
		httpUtils = new HttpUtils();
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		cancelFilter = new IntentFilter();
		cancelFilter.addAction(cancelAction);
		cancelReceiver = new CancelReceiver(this);
	}

	@Override
	public void onDestroy() {
		LogUtils.e(logTag + "onDestroy");
		unregisterReceiver(cancelReceiver);
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		LogUtils.e(logTag + "onStartCommand");
		String url = intent.getStringExtra("downloadPath");
		LogUtils.e("url-->" + url);
		startDownload(url);
		// Registered after startDownload even when that called stopSelf, since the service is
		// destroyed only later and onDestroy unregisters it.
		registerReceiver(cancelReceiver, cancelFilter);
		// A restart after the process was killed brings the same intent back, not null.
		return START_REDELIVER_INTENT;
	}
}
