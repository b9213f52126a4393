/*
 * Runs when the clear-all dialog is confirmed. The local list is emptied first, so the reload
 * after ClearPushCallback succeeds starts from nothing instead of appending.
 */
package com.pellemex.zuzuapp.chat.activity;

import com.pellemex.zuzuapp.common.view.SelectionCallback;

class ClearPushConfirmListener implements SelectionCallback {
	final ClearPushClickListener parentListener;

	ClearPushConfirmListener(ClearPushClickListener clearpushclicklistener) {
		this.parentListener = clearpushclicklistener;
	}

	@Override
	public void onValueSelected(String value) {
	}

	@Override
	public void onValueSelected(Object val) {
		parentListener.activity.messages.clear();
		parentListener.activity.clearMessages();
	}
}
