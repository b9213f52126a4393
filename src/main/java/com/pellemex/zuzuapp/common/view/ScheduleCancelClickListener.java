/*
 * Cancel handler for DialogHelper.scheduleDialog: it closes the dialog, then calls cancel on the
 * callback if one was given.
 */
package com.pellemex.zuzuapp.common.view;

import android.view.View;

class ScheduleCancelClickListener implements View.OnClickListener {

  final DialogHelper holder;

  private final DialogCallback callback;

  ScheduleCancelClickListener(DialogHelper aHolder, DialogCallback aCallback) {
    holder = aHolder;
    callback = aCallback;
  }

  @Override
  public void onClick(View v) {
    holder.scheduleDialog.dismiss();
    if (callback != null) {
      callback.cancel();
    }
  }
}
