/*
 * Confirm listener for XiaoZuActivity's top bar. onConfirm is empty, so that action does nothing.
 */
package com.pellemex.zuzuapp.chat.activity;

import com.pellemex.zuzuapp.common.view.ConfirmListener;

class XiaoZuLeftClickListener implements ConfirmListener {
	final XiaoZuActivity activity;

	XiaoZuLeftClickListener(XiaoZuActivity xiaozuactivity) {
		this.activity = xiaozuactivity;
	}

	@Override
	public void onConfirm() {
	}
}
