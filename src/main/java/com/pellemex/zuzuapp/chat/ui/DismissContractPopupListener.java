/*
 * Closes the fragment's yueOrderPopup when the view it is attached to is clicked.
 */
package com.pellemex.zuzuapp.chat.ui;

import android.view.View;

class DismissContractPopupListener implements View.OnClickListener {
    final ChatFragment fragment;

    DismissContractPopupListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.yueOrderPopup.dismiss();
    }
}
