/*
 * Dialog callback whose confirm and cancel handlers take no action; it only keeps the
 * RefundWarningListener passed in.
 */
package com.pellemex.zuzuapp.content.paycenter;

import com.pellemex.zuzuapp.common.view.DialogCallback;

/**
 * 空实现的对话框回调
 *
 */
class PayDialogNoopListener implements DialogCallback {
    final RefundWarningListener host;

    PayDialogNoopListener(RefundWarningListener host) {
        this.host = host;
    }

    @Override
    public void onConfirm(Object obj) {

    }

    @Override
    public void cancel() {
    }
}
