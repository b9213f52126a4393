/*
 * Shares the jumped flag and timerHandler with AdverActivity.
 */
package com.pellemex.zuzuapp.main;

import android.content.Intent;
import android.view.View;

/**
 * 跳过广告，进入主页
 */
class AdverSkipClickListener implements View.OnClickListener {
	final AdverActivity activity;

	AdverSkipClickListener(AdverActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.jumped = true;
		// Pending countdown messages are removed first so none fires after MainActivity has been
		// started and this activity finished.
		activity.timerHandler.removeCallbacksAndMessages(null);
		activity.startActivity(new Intent(activity, MainActivity.class));
		activity.finish();
	}
}
