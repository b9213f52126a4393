/*
 * Acts on the pay button: when unusedAmount divided by 100 is below price it opens
 * RechargeActivity, otherwise it calls activity.checkPayPassword, matching the label
 * PayCashCallback put on the button.
 */
package com.pellemex.zuzuapp.content.paycenter;

import android.content.Intent;
import android.view.View;

/**
 * 支付点击的处理业务
 */
class PayCashClickListener implements View.OnClickListener {

    final PayCashActivity activity;

    PayCashClickListener(PayCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.unusedAmount / 100f < activity.price) {
            Intent intent = new Intent(activity, RechargeActivity.class);
            activity.startActivity(intent);
        } else {
            activity.checkPayPassword();
        }
    }
}
