/*
 * Close-icon handler for OrderTipDialog that forwards the tap to the dialog's OnActionListener; it
 * does not dismiss the dialog itself.
 */
package com.pellemex.zuzuapp.common.view;

import android.view.View;

class CloseButtonClickListener implements View.OnClickListener {

  final OrderTipDialog dialog;

  CloseButtonClickListener(OrderTipDialog aDialog) {
    dialog = aDialog;
  }

  @Override
  public void onClick(View v) {
    if (dialog.listener != null) {
      dialog.listener.onAction();
    }
  }
}
