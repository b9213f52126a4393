/*
 * Opens BackReasonActivity, the refund-reason screen, when clicked in TipPayMoneyActivity; it
 * passes no extras and does not wait for a result.
 */
package com.pellemex.zuzuapp.content.paycenter;

import android.content.Intent;
import android.view.View;

/**
 * 点击后跳转到退款原因页面
 *
 */
class TipPayBackReasonClickListener implements View.OnClickListener {
    final TipPayMoneyActivity activity;

    TipPayBackReasonClickListener(TipPayMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent refuseReason = new Intent(activity, BackReasonActivity.class);
        activity.startActivity(refuseReason);
    }
}
