/*
 * Dialog callback for the tip payment reminder whose confirm and cancel handlers take no action;
 * it keeps the TipPayConfirmClickListener that created it.
 */
package com.pellemex.zuzuapp.content.paycenter;

import com.pellemex.zuzuapp.common.view.DialogCallback;

/**
 * 弹框的空实现回调
 *
 */
class TipPayConfirmDialogListener implements DialogCallback {
    final TipPayConfirmClickListener host;

    TipPayConfirmDialogListener(TipPayConfirmClickListener host) {
        this.host = host;
    }

    @Override
    public void onConfirm(Object obj) {

    }

    @Override
    public void cancel() {

    }
}
