package com.pellemex.zuzuapp.common.view;

import android.view.View;

class CancelClickListener2 implements View.OnClickListener {

  final DialogHelper holder;

  private final DialogCallback callback;

  CancelClickListener2(DialogHelper aHolder, DialogCallback aCallback) {
    holder = aHolder;
    callback = aCallback;
  }

  @Override
  public void onClick(View v) {
    // The schedule dialog is dismissed first, so cancel() runs with it already closed.
    holder.scheduleDialog.dismiss();
    if (callback != null) {
      callback.cancel();
    }
  }
}
