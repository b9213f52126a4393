/*
 * Forwards a cancel tap to the dialog's listener; the dialog does not dismiss itself here.
 */
package com.pellemex.zuzuapp.content.view;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final AdviceDialog dialog;

    CancelClickListener(AdviceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.listener.onCancel();
    }
}
