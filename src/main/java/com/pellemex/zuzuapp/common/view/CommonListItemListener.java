/*
 * Handles a row tap in the dialog from DialogHelper.showListDialog. It reports the tapped row's
 * position to the SelectionCallback, then closes listDialog.
 */
package com.pellemex.zuzuapp.common.view;

import android.view.View;
import android.widget.AdapterView;

class CommonListItemListener implements AdapterView.OnItemClickListener{
    final DialogHelper dialog;
    private final SelectionCallback callback;
    CommonListItemListener(DialogHelper dialog, SelectionCallback callback){
        this.dialog=dialog;
        this.callback=callback;

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The row position is the zero-based index into the items array given to showListDialog,
        // so the third row reports 2.
        callback.onValueSelected(position);
        dialog.listDialog.dismiss();
    }
}
