/*
 * Handles a row tap in the dialog from showConstellationDialog. It passes the zero-based row index
 * to DialogCallback.onConfirm, then closes listDialog.
 */
package com.pellemex.zuzuapp.common.view;

import android.view.View;
import android.widget.AdapterView;

class ConstellationWheelItemListener implements AdapterView.OnItemClickListener{
    final DialogHelper dialog;
    private final DialogCallback callback;
    ConstellationWheelItemListener(DialogHelper dialog, DialogCallback callback){
        this.dialog=dialog;
        this.callback=callback;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
        // A null callback is accepted, and the tap then only dismisses the dialog.
        if(callback != null){
            callback.onConfirm(position);
        }
        dialog.listDialog.dismiss();
    }
}
