/*
 * Opens ArbitrationActivity from RefuseBackActivty with a plain startActivity and no extras, so
 * the result ArbitrationCallback sets after a successful submission is not received here.
 */
package com.pellemex.zuzuapp.content.paycenter;

import android.content.Intent;
import android.view.View;

/**
 * 点击后跳转到仲裁页面
 *
 */
class RefuseBackArbitrationClickListener implements View.OnClickListener {
    final RefuseBackActivty activity;

    RefuseBackArbitrationClickListener(RefuseBackActivty activty) {
        this.activity = activty;
    }

    @Override
    public void onClick(View v) {
        Intent intent_zhong = new Intent(activity, ArbitrationActivity.class);
        activity.startActivity(intent_zhong);
    }
}
