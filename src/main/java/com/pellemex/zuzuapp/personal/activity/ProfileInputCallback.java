package com.pellemex.zuzuapp.personal.activity;

import com.pellemex.zuzuapp.common.view.DialogCallback;

/** Puts the value entered in the dialog into the height item of EditData. */
class ProfileInputCallback implements DialogCallback {
    final EditDataPickerClickListener owner;

    ProfileInputCallback(EditDataPickerClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm(Object text) {
        // The text is stored as is; ProfileSaveCallback later runs Integer.parseInt on it when it
        // is not empty.
        owner.editData.heightItem.setText(text.toString());
    }

    @Override
    public void cancel() {
    }
}
