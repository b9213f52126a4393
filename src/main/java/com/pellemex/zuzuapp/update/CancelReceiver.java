/*
 * Reacts to the update_cancel broadcast from the update notification by cancelling the running
 * download, when one has started, and removing the progress notification. It works directly on
 * UpdateService's package-private fields and leaves the service running.
 */
package com.pellemex.zuzuapp.update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lidroid.xutils.util.LogUtils;

class CancelReceiver extends BroadcastReceiver {
	final UpdateService service;

	CancelReceiver(UpdateService service) {
		super();
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		LogUtils.e("onReceive-->" + intent.getAction());
		if (intent.getAction().equals("update_cancel")) {
			if (service.downloadHandler != null) {
				service.downloadHandler.cancel();
			}
			service.notificationManager.cancel(service.notificationId);
		}
	}
}
