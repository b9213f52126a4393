/*
 * Handles the confirm dialog for forwarding a message. On confirmation it replaces any open chat
 * screen with a new one for the chosen user and passes the message id to forward.
 */
package com.pellemex.zuzuapp.chat.ui;

import android.content.Intent;
import android.os.Bundle;

import com.hyphenate.easeui.widget.EaseAlertDialog;

class ForwardDialogListener implements EaseAlertDialog.AlertDialogUser {
    final ForwardMessageActivity activity;

    ForwardDialogListener(ForwardMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean confirmed, Bundle bundle) {
        // A cancelled dialog, or no target user, leaves everything as it is.
        if (confirmed) {
            if (activity.targetUser != null) {
                try {
                    // Any failure is swallowed, for example when no chat screen instance exists,
                    // so forwarding still goes ahead.
                    ChatActivity.instance.finish();
                } catch (Exception e) {
                }
                Intent intent = new Intent(activity, ChatActivity.class);
                intent.putExtra("chatId", activity.targetUser.getUsername());
                intent.putExtra("forward_msg_id", activity.forwardMsgId);
                activity.startActivity(intent);
                // Finishing this activity means Back returns past the forward picker.
                activity.finish();
            }
        }
    }
}
