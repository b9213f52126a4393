/*
 * Closes the fragment's downOrderPopup when the view it is attached to is clicked.
 */
package com.pellemex.zuzuapp.chat.ui;

import android.view.View;

class DismissOrderPopupListener implements View.OnClickListener {
    final ChatFragment fragment;

    DismissOrderPopupListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.downOrderPopup.dismiss();
    }
}
