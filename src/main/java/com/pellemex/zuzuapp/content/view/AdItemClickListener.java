/*
 * Toggles the tapped ad's flag and asks the adapter to redraw so the single-selection rule is
 * applied.
 */
package com.pellemex.zuzuapp.content.view;

import android.view.View;
import android.widget.AdapterView;

class AdItemClickListener implements AdapterView.OnItemClickListener {
    final AdviceDialog dialog;

    AdItemClickListener(AdviceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.ads.get(position).flag = !dialog.ads.get(position).flag;
        // Only a row being switched on becomes the selected position; unchecking a row leaves
        // selectedPosition where it was.
        if ( dialog.ads.get(position).flag ) {
            dialog.adapter.setSelectedPosition(position);
        }
        dialog.adapter.notifyDataSetChanged();
    }
}
