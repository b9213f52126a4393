package com.pellemex.zuzuapp.personal.activity;

import android.view.View;

/** Opens the photo chooser for the hand-held ID card photo */
class PayPwdFrontSelectListener implements View.OnClickListener {
    final FoundPayPwdIDcardVierfiyActivity owner;

    PayPwdFrontSelectListener(FoundPayPwdIDcardVierfiyActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {
        // Must be set before the dialog shows, since it decides which photo slot receives the
        // pick.
        owner.isHandCard = true;
        owner.chooseDialog.show();
    }
}
