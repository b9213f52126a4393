/*
 * Runs the registration screen's once-a-second countdown. Each message 0 decrements the activity's
 * countdown field. While the count is above zero, the handler shows the remaining seconds on the
 * code button and posts message 0 again one second later through the activity's countdownHandler.
 * At zero it stops posting and makes the button focusable and clickable again.
 */
package com.pellemex.zuzuapp.verficenter;

import android.os.Handler;
import android.os.Message;

class RegisterCountdownHandler extends Handler {

    final PhoneRegistActivity activity;

    RegisterCountdownHandler(PhoneRegistActivity activity_) {
        this.activity = activity_;
    }

    @Override
    public void handleMessage(Message msg) {

        switch(msg.what) {

            case 0:
                activity.countdown--;
                if(activity.countdown > 0) {
                    activity.countdownHandler.sendEmptyMessageDelayed(0, 1000);
                    activity.authCodeButton.setText(activity.countdown + "");
                } else {
                    activity.authCodeButton.setText("");
                    activity.authCodeButton.setFocusable(true);
                    activity.authCodeButton.setClickable(true);
                }
                break;
        }

    }

}
