/*
 * Turns the update dialog's buttons into messages on the checker's Handler, both using the fail
 * what code. Confirming sends the parsed download URL as obj and cancelling sends an empty string,
 * so the receiver tells them apart by obj.
 */
package com.pellemex.zuzuapp.update;

import android.os.Message;

import com.pellemex.zuzuapp.common.view.DialogCallback;

class UpdateDialogListener implements DialogCallback {
	final VersionCallback callback;

	UpdateDialogListener(VersionCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onConfirm(Object obj) {
		Message msg = Message.obtain();
		msg.obj = callback.checker.versionInfo.getDownloadUrl();
		msg.what = callback.checker.failWhat;
		callback.checker.handler.sendMessage(msg);
	}

	@Override
	public void cancel() {
		Message msg = Message.obtain();
		msg.obj = "";
		msg.what = callback.checker.failWhat;
		callback.checker.handler.sendMessage(msg);
	}
}
