/*
 * Confirm handler for DialogHelper.normalDialog: it closes the dialog, then calls onConfirm with
 * null because this dialog has no value to report.
 */
package com.pellemex.zuzuapp.common.view;

import android.view.View;

class ClearClickListener implements View.OnClickListener {

  final DialogHelper holder;
  private final DialogCallback callback;

  ClearClickListener(DialogHelper aHolder, DialogCallback aCallback) {
    holder = aHolder;
    callback = aCallback;
  }

  @Override
  public void onClick(View v) {
    holder.normalDialog.dismiss();
    if (callback != null) {
      callback.onConfirm(null);
    }
  }
}
