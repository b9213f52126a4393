/*
 * Runs the one-second resend countdown for FindPwd's verification-code button. Each what 0 message
 * decrements the activity's countdown, shows the new value and schedules the next tick; at zero it
 * re-enables the button.
 */
package com.pellemex.zuzuapp.verficenter;

import android.os.Handler;
import android.os.Message;

import com.weiyao.zuzuapp.R;

class CountdownHandler extends Handler {
	final FindPwd activity;

	CountdownHandler(FindPwd activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.countdown--;
			// Starting from 60, the button shows 59 at once, then one lower each second, and is
			// re-enabled about 59 seconds after the first message.
			if (activity.countdown > 0) {
				activity.countdownHandler.sendEmptyMessageDelayed(0, 1000);
				activity.authCodeButton.setText(activity.countdown + "");
			} else {
				activity.authCodeButton.setText("");
				activity.authCodeButton.setFocusable(true);
				activity.authCodeButton.setClickable(true);
				activity.authCodeButton.setBackgroundResource(R.drawable.btn_blue_selector);
			}
			break;
		}
	}
}
