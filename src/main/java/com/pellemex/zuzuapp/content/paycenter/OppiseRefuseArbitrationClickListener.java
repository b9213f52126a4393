/*
 * Opens ArbitrationActivity from the refusal screen with a plain startActivity and no extras, so
 * the result ArbitrationCallback sets on success is not delivered back here.
 */
package com.pellemex.zuzuapp.content.paycenter;

import android.content.Intent;
import android.view.View;

/**
 * 跳转到仲裁页面的点击事件
 */
class OppiseRefuseArbitrationClickListener implements View.OnClickListener {
    final OppiseRefuseBack activity;

    OppiseRefuseArbitrationClickListener(OppiseRefuseBack activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent_zhong = new Intent(activity, ArbitrationActivity.class);
        activity.startActivity(intent_zhong);
    }
}
