/*
 * Ad-image click handler for SplashActivity; the link is the adUrl field, which
 * WelcomeImageCallback sets when the ad info arrives.
 */
package com.pellemex.zuzuapp.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

/**
 * 点击广告图片：停止倒计时并打开广告链接，返回时进入主页（onActivityResult 100）
 */
class SplashImageClickListener implements View.OnClickListener {
	final SplashActivity activity;

	SplashImageClickListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!TextUtils.isEmpty(activity.adUrl)) {
			// Clearing all handler messages stops the countdown, so the splash waits for the web
			// page's result.
			activity.handler.removeCallbacksAndMessages(null);
			Intent intent = new Intent(activity, CommonWebViewActivity.class);
			intent.putExtra("url", activity.adUrl);
			intent.putExtra("isAdv", true);
			activity.startActivityForResult(intent, 100);
		}
	}
}
