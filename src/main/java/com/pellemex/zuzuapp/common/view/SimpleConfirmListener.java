/*
 * Confirm button of showSimpleDialog: passes the dialog's own text to the SelectionCallback, so
 * the caller gets exactly the string it displayed, then closes simpleDialog.
 */
package com.pellemex.zuzuapp.common.view;

import android.view.View;

class SimpleConfirmListener implements View.OnClickListener{
    final DialogHelper dialog;
    private final SelectionCallback callback;
    private final String text;
    SimpleConfirmListener(DialogHelper dialog, SelectionCallback callback, String text){
        this.dialog=dialog;
        this.callback=callback;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        callback.onValueSelected(text);
        dialog.simpleDialog.dismiss();
    }
}
