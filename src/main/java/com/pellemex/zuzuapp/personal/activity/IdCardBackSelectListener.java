package com.pellemex.zuzuapp.personal.activity;

import android.view.View;

/** Opens the photo chooser for the ID card photo */
class IdCardBackSelectListener implements View.OnClickListener {
    final IDCardVerfiActivity owner;

    IdCardBackSelectListener(IDCardVerfiActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {
        // False makes IdCardPhotoUploadCallback store the path in identityCardPath.
        owner.useSecondCard = false;
        owner.pickerDialog.show();
    }
}
