/*
 * On click, shows a reminder dialog warning that confirming pays the fee to the other party at
 * once, so payment should be confirmed only after the service is done.
 */
package com.pellemex.zuzuapp.content.paycenter;

import android.view.View;

/**
 * 确认按钮的点击事件
 *
 */
class TipPayConfirmClickListener implements View.OnClickListener {
    final TipPayMoneyActivity activity;

    TipPayConfirmClickListener(TipPayMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingDialog.showNormalDialog("温馨提醒", "确定后，此费用将立即支付给对方，" +
                "请在对方完成此单服务后，确认付款。", new TipPayConfirmDialogListener(this),
                false);
    }
}
