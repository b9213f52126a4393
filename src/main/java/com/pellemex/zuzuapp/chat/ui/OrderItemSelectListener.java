/*
 * Only records which down-order row was tapped. Opening it is left to OpenSelectedOrderListener.
 */
package com.pellemex.zuzuapp.chat.ui;

import android.view.View;
import android.widget.AdapterView;

class OrderItemSelectListener implements AdapterView.OnItemClickListener {
    final ChatFragment fragment;

    OrderItemSelectListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.downOrderAdapter.setSelectedPosition(position);
    }
}
