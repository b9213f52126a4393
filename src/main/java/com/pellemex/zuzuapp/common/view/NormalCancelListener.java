/*
 * Handles the cancel button of showNormalDialog by closing normalDialog and then calling the
 * callback's cancel method when a callback was given.
 */
package com.pellemex.zuzuapp.common.view;

import android.view.View;

class NormalCancelListener implements View.OnClickListener{
    final DialogHelper dialog;
    private final DialogCallback callback;
    NormalCancelListener(DialogHelper dialog, DialogCallback callback){
        this.dialog=dialog;
        this.callback=callback;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means the callback runs after the dialog is already closed.
        dialog.normalDialog.dismiss();
        if (callback != null) {
            callback.cancel();
        }
    }
}
