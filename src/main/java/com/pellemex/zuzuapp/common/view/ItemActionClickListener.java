/*
 * Opens a screen picked by an action code when an item in OrderTipDialog is tapped, then dismisses
 * the dialog. The constructor captures the order values. onClick builds an Intent on the dialog's
 * context and maps code 0 to DetailZuOrder, 1 to ChatActivity and 2 to BuinessVerfiActivity. It
 * logs the ids and starts that activity. Any other code only dismisses the dialog.
 */
package com.pellemex.zuzuapp.common.view;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.pellemex.zuzuapp.chat.ui.ChatActivity;
import com.pellemex.zuzuapp.content.paycenter.BuinessVerfiActivity;
import com.pellemex.zuzuapp.content.paycenter.DetailZuOrder;

class ItemActionClickListener implements View.OnClickListener {

        final OrderTipDialog dialog;
        private final int action;
        private final int orderId;
        private final String chatId;
        private final int orderStatus;
        private final String price;
        private final int userId;

        ItemActionClickListener(OrderTipDialog dialog, int action, int orderId, String chatId, int orderStatus, String price, int userId) {
            super();
            this.dialog = dialog;
            this.action = action;
            this.orderId = orderId;
            this.chatId = chatId;
            this.orderStatus = orderStatus;
            this.price = price;
            this.userId = userId;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            // Each case sets only its own extras. For example, action 0 with orderId 12 sends the
            // string "12" under the key "orderId".
            switch (action) {
                case 0:
                    intent.setClass(dialog.context, DetailZuOrder.class);
                    intent.putExtra("orderId", "" + orderId);
                    break;
                case 1:
                    intent.setClass(dialog.context, ChatActivity.class);
                    intent.putExtra("chatId", chatId);
                    break;
                case 2:
                    intent.setClass(dialog.context, BuinessVerfiActivity.class);
                    intent.putExtra("orderId", "" + orderStatus);
                    intent.putExtra("price", price);
                    break;
                // Unknown codes return early, so no activity is started and nothing is logged.
                default:
                    dialog.dismiss();
                    return;
            }
            Log.e(dialog.tag, "_id-->" + orderId);
            Log.e(dialog.tag, "userId-->" + userId);
            dialog.context.startActivity(intent);
            dialog.dismiss();
        }
    }
