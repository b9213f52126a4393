package com.pellemex.zuzuapp.personal.activity;

import android.view.View;

/** Opens the photo chooser for the ID card photo */
class PayPwdBackSelectListener implements View.OnClickListener {
    final FoundPayPwdIDcardVierfiyActivity owner;

    PayPwdBackSelectListener(FoundPayPwdIDcardVierfiyActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {
        // False routes the picked photo to the ID card slot; it must be set before showing.
        owner.isHandCard = false;
        owner.chooseDialog.show();
    }
}
