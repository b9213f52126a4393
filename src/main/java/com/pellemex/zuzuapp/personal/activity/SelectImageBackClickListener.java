/*
 * Back button of SelectImageTest: it finishes the activity and sets no result.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.view.View;

/**
 * Sets no result itself; it only closes the picker.
 */
class SelectImageBackClickListener implements View.OnClickListener {
    final SelectImageTest owner;

    SelectImageBackClickListener(SelectImageTest activity) {
        owner = activity;
    }

    @Override
    public void onClick(View arg0) {
        owner.finish();
    }
}
