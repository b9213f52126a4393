/*
 * Handles the delete button on the ID card photo in FoundPayPwdIDcardVierfiyActivity. It clears
 * the path, hides the button and shows the placeholder again.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.view.View;

import com.weiyao.zuzuapp.R;

/** Removes the ID card photo */
class PayPwdBackClearListener implements View.OnClickListener {
    final FoundPayPwdIDcardVierfiyActivity owner;

    PayPwdBackClearListener(FoundPayPwdIDcardVierfiyActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {
        // A null idCardPath makes PayPwdSubmitListener refuse to submit until a new photo is
        // uploaded.
        owner.idCardPath = null;
        owner.deleteIdCardButton.setVisibility(View.GONE);
        owner.idCardImage.setImageResource(R.drawable.shengfenzheng);
    }
}
