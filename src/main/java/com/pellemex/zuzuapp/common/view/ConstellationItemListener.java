/*
 * Handles a row tap in the dialog from showConstellationSelectionDialog. It passes the zero-based
 * row index to the SelectionCallback, then dismisses the shared listDialog.
 */
package com.pellemex.zuzuapp.common.view;

import android.view.View;
import android.widget.AdapterView;

class ConstellationItemListener implements AdapterView.OnItemClickListener{
    final DialogHelper dialog;
    private final SelectionCallback callback;
    ConstellationItemListener(DialogHelper dialog, SelectionCallback callback){
        this.dialog=dialog;
        this.callback=callback;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
        callback.onValueSelected(position);
        // listDialog is shared by all three list dialogs; DialogHelper lets only one of them be
        // open at a time.
        dialog.listDialog.dismiss();
    }
}
