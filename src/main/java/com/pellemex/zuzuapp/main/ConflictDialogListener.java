/*
 * Confirm hands everything to MainActivity.logoutAndRedirect and ignores its argument; cancel has
 * no body.
 */
package com.pellemex.zuzuapp.main;

import com.pellemex.zuzuapp.common.view.DialogCallback;

/**
 * 帐号在别处登录：确定则重新登录，取消只关闭对话框
 */
class ConflictDialogListener implements DialogCallback {
	final MainActivity activity;

	ConflictDialogListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void cancel() {
	}

	@Override
	public void onConfirm(Object obj) {
		activity.logoutAndRedirect();
	}
}
