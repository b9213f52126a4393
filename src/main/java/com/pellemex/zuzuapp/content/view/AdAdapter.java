/*
 * Shows the loaded ad slogans as a list with one checkbox per row and keeps at most one row
 * checked. Each row's checked state lives in the item's flag field, shared with the click
 * listener; the adapter only reads those flags, clearing the others when it draws the
 * last-selected row.
 */
package com.pellemex.zuzuapp.content.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.weiyao.zuzuapp.R;

class AdAdapter extends BaseAdapter {
    final AdviceDialog dialog;
    /**
     * Index of the row most recently switched on; -1 means no row has been switched on yet.
     */
    private int selectedPosition = -1;// 选中的位置

    AdAdapter(AdviceDialog dialog) {
        this.dialog = dialog;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        return dialog.ads.size();
    }

    @Override
    public Object getItem(int position) {
        return dialog.ads.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is never reused, so no stale
        // checkbox state carries over between rows.
        View view = LayoutInflater.from(dialog.getContext()).inflate(R.layout.item_adv_layout, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_msg);
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.rb_adv_six);
        textView.setText(dialog.ads.get(position).getCode());
        // Single selection is enforced while drawing. With flags [true,false,false], tapping row 2
        // sets flag 2 and selectedPosition 2; when row 2 is drawn, rows 0 and 1 are cleared.
        if ( selectedPosition == position ) {
            for ( int i = 0 ; i < dialog.ads.size() ; i ++ ) {
                if ( i != selectedPosition ) {
                    dialog.ads.get(i).flag = false;
                }
            }
        }
        checkBox.setChecked(dialog.ads.get(position).flag);
        return view;
    }
}
