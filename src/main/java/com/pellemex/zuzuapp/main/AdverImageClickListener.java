/*
 * The ad link is read from AdverActivity's launching intent under url on every click.
 */
package com.pellemex.zuzuapp.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

/**
 * 点击广告图片：停止倒计时并打开广告链接，返回时进入主页（onActivityResult 100）
 */
class AdverImageClickListener implements View.OnClickListener {
	final AdverActivity activity;

	AdverImageClickListener(AdverActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String url = activity.getIntent().getStringExtra("url");
		// An empty or missing url leaves jumped, the countdown and the screen untouched.
		if (!TextUtils.isEmpty(url)) {
			activity.jumped = true;
			// Passing null clears every pending message on timerHandler, so the countdown cannot
			// move on by itself.
			activity.timerHandler.removeCallbacksAndMessages(null);
			Intent intent = new Intent(activity, CommonWebViewActivity.class);
			intent.putExtra("url", url);
			intent.putExtra("isAdv", true);
			activity.startActivityForResult(intent, 100);
		}
	}
}
