/*
 * Shows the downOrderPopup below the fragment's operatorView. When downOrders is null or empty, it
 * shows a toast and returns instead.
 */
package com.pellemex.zuzuapp.chat.ui;

import android.view.View;

import com.pellemex.zuzuapp.common.utils.ToastUtils;

class ShowOrderPopupListener implements View.OnClickListener {
    final ChatFragment fragment;

    ShowOrderPopupListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.downOrders == null || fragment.downOrders.size() == 0) {
            ToastUtils.show(fragment.getActivity(), "\u6682\u65e0\u4e0b\u5355\u4fe1\u606f");
            return;
        }
        fragment.downOrderPopup.showAsDropDown(fragment.operatorView);
    }
}
