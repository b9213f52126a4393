/*
 * Runs AdverActivity's timer messages on the main thread and works directly on its secondsLeft,
 * jumped, skipButton and timerHandler fields.
 */
package com.pellemex.zuzuapp.main;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class AdverTimerHandler extends Handler {
	final AdverActivity activity;

	AdverTimerHandler(AdverActivity adverActivity) {
		this.activity = adverActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// Fixed-delay exit; when jumped is true it does nothing.
		case 0:
			if (!activity.jumped) {
				activity.startActivity(new Intent(activity,
						MainActivity.class));
				activity.finish();
			}
			break;
		case 1:
			// The tick reposts itself while more than one second remains. When the count reaches
			// 1, the next tick leaves the screen instead of counting further.
			if (activity.secondsLeft > 1) {
				activity.secondsLeft--;
				activity.skipButton.setText(activity.secondsLeft
						+ "秒跳过");
				activity.timerHandler.sendEmptyMessageDelayed(1,
						1000);
			} else {
				activity.startActivity(new Intent(activity,
						MainActivity.class));
				activity.finish();
			}
			break;
		default:
			break;
		}
	}
}
