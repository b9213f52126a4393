/*
 * Opens the detail screen for the order tapped in the fragment's order popup. The screen class
 * depends on whether the logged-in user is the order's jid.
 */
package com.pellemex.zuzuapp.chat.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.content.paycenter.DetailYueOrder;
import com.pellemex.zuzuapp.content.paycenter.DetailZuOrder;
import com.pellemex.zuzuapp.personal.domain.NMeetBean;

class ContractItemClickListener implements AdapterView.OnItemClickListener {
    final ChatFragment fragment;

    ContractItemClickListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // The position indexes fragment.yueOrders directly, so the popup's adapter must list the
        // orders in that same order.
        if (fragment.yueOrders.get(position).getJid() == GlobalApplication.getInstance().getLoginUser().get_id()) {
            intent.setClass(fragment.getActivity(), DetailZuOrder.class);
        } else {
            intent.setClass(fragment.getActivity(), DetailYueOrder.class);
        }
        // The order id is sent as a string, made by concatenation, together with a fixed type of
        // 1.
        intent.putExtra("orderId", "" + fragment.yueOrders.get(position).get_id());
        intent.putExtra("type", 1);
        // The popup is dismissed before the new screen starts, so it is not left open when the
        // user returns.
        fragment.yueOrderPopup.dismiss();
        fragment.startActivity(intent);
    }
}
