/*
 * Handles the delete button on the ID card photo in IDCardVerfiActivity. It resets the path, hides
 * the button and puts the placeholder image back.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.view.View;

import com.weiyao.zuzuapp.R;

/** Removes the ID card photo */
class IdCardBackClearListener implements View.OnClickListener {
    final IDCardVerfiActivity owner;

    IdCardBackClearListener(IDCardVerfiActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {
        // With the path null, IdCardSubmitListener blocks submission until a new photo is
        // uploaded.
        owner.identityCardPath = null;
        owner.ivDelete1.setVisibility(View.GONE);
        owner.ivCard1.setImageResource(R.drawable.shengfenzheng);
    }
}
