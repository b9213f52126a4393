/*
 * Opens NPersonalMsgActivity for the order selected in the fragment's down-order popup, then
 * closes the popup.
 */
package com.pellemex.zuzuapp.chat.ui;

import android.content.Intent;
import android.view.View;

import com.pellemex.zuzuapp.chat.domain.ChatDownOrderBean;
import com.pellemex.zuzuapp.content.activity.NPersonalMsgActivity;

class OpenSelectedOrderListener implements View.OnClickListener {
    final ChatFragment fragment;

    OpenSelectedOrderListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // -1 means nothing is selected yet; the click is then ignored and the popup stays open.
        if (fragment.downOrderAdapter.getSelectedPosition() != -1) {
            fragment.startActivity(new Intent(fragment.getActivity(), NPersonalMsgActivity.class)
                    .putExtra("id", fragment.downOrders.get(fragment.downOrderAdapter.getSelectedPosition()).get_id()));
            fragment.downOrderPopup.dismiss();
        }
    }
}
