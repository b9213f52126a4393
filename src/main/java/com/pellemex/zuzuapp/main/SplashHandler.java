/*
 * Drives SplashActivity's startup on its handler: messages 0 and 1 pick the next screen from the
 * isEnter preference, and message 4 is the countdown tick.
 */
package com.pellemex.zuzuapp.main;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

/**
 * 启动页跳转：0 无网络，直接进入；1 有网络，首次进入显示引导页，否则显示广告；4 广告倒计时
 */
class SplashHandler extends Handler {
	final SplashActivity activity;

	SplashHandler(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// isEnter defaults to true, so with no stored value the guide opens.
			if (activity.prefs.getBoolean("isEnter", true)) {
				activity.startActivity(new Intent(activity, WelcomeActivity.class));
			} else {
				activity.startActivity(new Intent(activity, MainActivity.class));
			}
			activity.finish();
			break;
		case 1:
			if (activity.prefs.getBoolean("isEnter", true)) {
				activity.startActivity(new Intent(activity, WelcomeActivity.class));
				activity.finish();
			} else {
				activity.showAdvert();
			}
			break;
		case 4:
			// Example: countdown 3 becomes 2, the label updates and another tick is queued one
			// second later; from 1 the tick reaches 0 and MainActivity opens.
			activity.countdown--;
			if (activity.countdown > 0) {
				activity.skipButton.setText(activity.countdown + " 跳过");
				sendEmptyMessageDelayed(4, 1000L);
			} else {
				activity.startActivity(new Intent(activity, MainActivity.class));
				activity.finish();
			}
			break;
		default:
			break;
		}
	}
}
