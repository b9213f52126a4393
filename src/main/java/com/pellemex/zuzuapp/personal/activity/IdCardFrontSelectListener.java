package com.pellemex.zuzuapp.personal.activity;

import android.view.View;

/** Opens the photo chooser for the hand-held ID card photo */
class IdCardFrontSelectListener implements View.OnClickListener {
    final IDCardVerfiActivity owner;

    IdCardFrontSelectListener(IDCardVerfiActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {
        // True makes IdCardPhotoUploadCallback store the uploaded path in personalPhotoPath; set
        // it before the dialog.
        owner.useSecondCard = true;
        owner.pickerDialog.show();
    }
}
