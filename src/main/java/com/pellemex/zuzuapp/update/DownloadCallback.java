/*
 * Receives the xUtils download events for the update APK and drives UpdateService from them.
 * onStart registers the cancel receiver and posts the notification at 0%, onLoading refreshes the
 * progress bar, and onFailure or onSuccess clear the notification and stop the service. Before
 * installing, onSuccess compares the downloaded archive's signatures with the running app's. On a
 * mismatch it deletes the file; otherwise it opens the system package installer on it.
 */
package com.pellemex.zuzuapp.update;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import java.io.File;
import java.util.Arrays;

class DownloadCallback extends RequestCallBack<File> {
	final UpdateService service;

	DownloadCallback(UpdateService service) {
		super();
		this.service = service;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		LogUtils.e("onFailure-->" + msg);
		service.notificationManager.cancel(service.notificationId);
		service.stopSelf();
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		super.onLoading(total, current, isUploading);
		LogUtils.e("total-->" + total);
		LogUtils.e("current-->" + current);
		LogUtils.e("isUploading-->" + isUploading);
		// Percent of bytes received, e.g. 512 of 2048 gives 0.25 × 100 = 25. With total 0 the
		// float division gives NaN, cast to 0, or infinity, cast to Integer.MAX_VALUE.
		service.updateProgress((int) ((float) current / (float) total * 100f));
	}

	@Override
	public void onStart() {
		service.registerReceiver(service.cancelReceiver, service.cancelFilter);
		// Must run before any onLoading call, because updateProgress reuses the RemoteViews and
		// Notification built here.
		service.showNotification(0);
		super.onStart();
	}

	@Override
	public void onSuccess(ResponseInfo<File> responseInfo) {
		LogUtils.e("onSuccess-->path-->" + responseInfo.result.getPath());
		// Uses service.apkPath, the path startDownload passed to the download, rather than the
		// path in responseInfo.
		File apkFile = new File(service.apkPath);
		if (!hasSameSignature(apkFile)) {
			apkFile.delete();
			service.notificationManager.cancel(service.notificationId);
			service.stopSelf();
			return;
		}
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(apkFile),
				"application/vnd.android.package-archive");
		service.startActivity(intent);
		service.notificationManager.cancel(service.notificationId);
		service.stopSelf();
	}

	/**
	 * True only when the archive parses, carries at least one signature, and its signature array
	 * equals the installed app's element by element in the same order. A failed lookup of the
	 * installed package counts as a mismatch.
	 */
	private boolean hasSameSignature(File apkFile) {
		PackageManager pm = service.getPackageManager();
		PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getPath(),
				PackageManager.GET_SIGNATURES);
		if (archiveInfo == null || archiveInfo.signatures == null
				|| archiveInfo.signatures.length == 0) {
			return false;
		}
		try {
			PackageInfo ownInfo = pm.getPackageInfo(service.getPackageName(),
					PackageManager.GET_SIGNATURES);
			return Arrays.equals(ownInfo.signatures, archiveInfo.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
