/*
 * Shows the yueOrderPopup below the fragment's operatorView. When there are no yueOrders, it shows
 * a toast instead.
 */
package com.pellemex.zuzuapp.chat.ui;

import android.view.View;

import com.pellemex.zuzuapp.common.utils.ToastUtils;

class ShowContractPopupListener implements View.OnClickListener {
    final ChatFragment fragment;

    ShowContractPopupListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A null or empty list returns early, so an empty popup is never shown.
        if (fragment.yueOrders == null || fragment.yueOrders.size() == 0) {
            ToastUtils.show(fragment.getActivity(), "\u6682\u65e0\u7ea6\u5355\u4fe1\u606f");
            return;
        }
        fragment.yueOrderPopup.showAsDropDown(fragment.operatorView);
    }
}
