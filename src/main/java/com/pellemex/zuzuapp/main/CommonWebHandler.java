/*
 * Progress handler fed by WebChromeClientImpl, which sends each progress value as the message's
 * what.
 */
package com.pellemex.zuzuapp.main;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 网页加载进度：what 为进度值，加载完成后隐藏进度条
 */
class CommonWebHandler extends Handler {
	final CommonWebViewActivity activity;

	CommonWebHandler(CommonWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.progressBar.setProgress(msg.what);
		// Example: what 60 sets the bar to 60 and keeps it visible; 100 hides it.
		if (msg.what >= 100) {
			activity.progressBar.setVisibility(View.GONE);
		} else {
			activity.progressBar.setVisibility(View.VISIBLE);
		}
	}
}
