/*
 * Click handler for a friend-request row's reject button. It sends the row position with action
 * code 2 to the adapter's listener, and skips the call when no listener is set.
 */
package com.pellemex.zuzuapp.chat.adapter;

import android.view.View;

class RejectClickListener implements View.OnClickListener {
    final FriendApplyAdapter adapter;
    private final int position;

    RejectClickListener(FriendApplyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onAction(position, 2);
        }
    }
}
