/*
 * Submit button handler for MyDisscussActivity that calls submitEvaluation only when contentEdit
 * holds non-blank text.
 */
package com.pellemex.zuzuapp.content.activity;

import android.text.TextUtils;
import android.view.View;

import com.pellemex.zuzuapp.common.utils.ToastUtils;

class MyDisscussSubmitClickListener implements View.OnClickListener {
    final MyDisscussActivity activity;

    MyDisscussSubmitClickListener(MyDisscussActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Trimming first means input made only of spaces counts as empty and gets the not-filled
        // toast.
        if (TextUtils.isEmpty(activity.contentEdit.getText().toString().trim())) {
            ToastUtils.show(activity.getApplicationContext(), "未填写评价");
        } else {
            activity.submitEvaluation();
        }
    }
}
