/*
 * Flips the registration activity's protocol-accepted flag on each click and swaps the checkbox
 * image to match, so the flag and the shown image stay in step.
 */
package com.pellemex.zuzuapp.verficenter;

import android.annotation.SuppressLint;
import android.view.View;

import com.weiyao.zuzuapp.R;

class AgreeToggleListener implements View.OnClickListener {

    /**
     * Shared with the activity, whose protocolAccepted flag and protocolCheck view are changed
     * here.
     */
    final PhoneRegistActivity activity;

    AgreeToggleListener(PhoneRegistActivity activity_) {
        this.activity = activity_;
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {

        activity.protocolAccepted = !activity.protocolAccepted;
        if(activity.protocolAccepted) {
            activity.protocolCheck.setBackgroundResource(R.drawable.img_agree_prol);
        } else {
            activity.protocolCheck.setBackgroundResource(R.drawable.img_unagree_prol);
        }

    }

}
