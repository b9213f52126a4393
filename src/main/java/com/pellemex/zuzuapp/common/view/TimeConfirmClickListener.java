/*
 * Confirm handler for DialogHelper.timeQuantumDialog: it passes the TimeQuantumView's range to the
 * callback first and closes the dialog afterwards, the reverse order of the other confirm
 * listeners.
 */
package com.pellemex.zuzuapp.common.view;

import android.view.View;

import com.pellemex.zuzuapp.view.wheelview.TimeQuantumView;

class TimeConfirmClickListener implements View.OnClickListener {

  private final DialogCallback callback;

  private final TimeQuantumView timeView;

  final DialogHelper holder;

  TimeConfirmClickListener(DialogHelper aHolder, DialogCallback aCallback, TimeQuantumView aTimeView) {
    holder = aHolder;
    callback = aCallback;
    timeView = aTimeView;
  }

  @Override
  public void onClick(View v) {
    callback.onConfirm(timeView.getTimeRange());
    holder.timeQuantumDialog.dismiss();
  }
}
