/*
 * Opens the user protocol screen on click with a plain startActivity, so no result comes back to
 * the registration activity and its accept flag is unaffected.
 */
package com.pellemex.zuzuapp.verficenter;

import android.content.Intent;
import android.view.View;

class ProtocolClickListener implements View.OnClickListener {

    final PhoneRegistActivity activity;

    ProtocolClickListener(PhoneRegistActivity activity_) {
        this.activity = activity_;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(activity, UserProtcolActivity.class);
        activity.startActivity(intent);

    }

}
