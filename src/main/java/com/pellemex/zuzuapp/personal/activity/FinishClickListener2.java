package com.pellemex.zuzuapp.personal.activity;

import android.view.View;

/**
 * Sets no result itself; it only closes the picker.
 */
class FinishClickListener2 implements View.OnClickListener {
    final SelectImageTest owner;

    FinishClickListener2(SelectImageTest activity) {
        owner = activity;
    }

    @Override
    public void onClick(View arg0) {
        owner.finish();
    }
}
