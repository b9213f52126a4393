/*
 * Handles the delete button on the hand-held ID card photo in FoundPayPwdIDcardVierfiyActivity. It
 * resets the stored path and restores the default image.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.view.View;

import com.weiyao.zuzuapp.R;

/** Removes the hand-held ID card photo */
class PayPwdFrontClearListener implements View.OnClickListener {
    final FoundPayPwdIDcardVierfiyActivity owner;

    PayPwdFrontClearListener(FoundPayPwdIDcardVierfiyActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {
        // With handCardPath null, PayPwdSubmitListener stops at its second check and asks for the
        // hand-held photo again.
        owner.handCardPath = null;
        owner.deleteHandCardButton.setVisibility(View.GONE);
        owner.handCardImage.setImageResource(R.drawable.shouchishenfenzheng);
    }
}
