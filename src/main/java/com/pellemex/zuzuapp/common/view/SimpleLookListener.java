/*
 * Second button of showSimpleDialog: reports an empty string to the SelectionCallback, then closes
 * simpleDialog.
 */
package com.pellemex.zuzuapp.common.view;

import android.view.View;

class SimpleLookListener implements View.OnClickListener{
    final DialogHelper dialog;
    private final SelectionCallback callback;
    SimpleLookListener(DialogHelper dialog, SelectionCallback callback){
        this.dialog=dialog;
        this.callback=callback;
    }
    @Override
    public void onClick(View v) {

        // Unlike SimpleConfirmListener, this never passes on the text shown in the dialog.
        callback.onValueSelected("");
        dialog.simpleDialog.dismiss();
    }
}
