/*
 * Handles the delete button on the hand-held ID card photo in IDCardVerfiActivity. It clears the
 * stored path and restores the placeholder.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.view.View;

import com.weiyao.zuzuapp.R;

/** Removes the hand-held ID card photo */
class IdCardFrontClearListener implements View.OnClickListener {
    final IDCardVerfiActivity owner;

    IdCardFrontClearListener(IDCardVerfiActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {
        // A null personalPhotoPath makes IdCardSubmitListener refuse to submit again.
        owner.personalPhotoPath = null;
        owner.ivDelete2.setVisibility(View.GONE);
        owner.ivCard2.setImageResource(R.drawable.shouchishenfenzheng);
    }
}
