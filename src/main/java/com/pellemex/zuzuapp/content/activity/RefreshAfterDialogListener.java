/*
 * Dialog callback that calls applyFriend on the host activity when the dialog is confirmed, while
 * cancelling does nothing.
 */
package com.pellemex.zuzuapp.content.activity;

import com.pellemex.zuzuapp.common.view.DialogCallback;

class RefreshAfterDialogListener implements DialogCallback {
	final NOrderObjecMessageActivity activity;

	RefreshAfterDialogListener(NOrderObjecMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm(Object data) {
		activity.applyFriend();
	}

	@Override
	public void cancel() {

	}
}
