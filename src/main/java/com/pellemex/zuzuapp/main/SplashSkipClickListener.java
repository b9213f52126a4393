/*
 * Skip handler for SplashActivity's ad.
 */
package com.pellemex.zuzuapp.main;

import android.content.Intent;
import android.view.View;

/**
 * 跳过广告，进入主页
 */
class SplashSkipClickListener implements View.OnClickListener {
	final SplashActivity activity;

	SplashSkipClickListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Removing all pending messages first stops a queued countdown tick from starting
		// MainActivity a second time.
		activity.handler.removeCallbacksAndMessages(null);
		activity.startActivity(new Intent(activity, MainActivity.class));
		activity.finish();
	}
}
