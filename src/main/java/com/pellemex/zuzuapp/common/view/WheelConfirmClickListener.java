/*
 * Confirm handler for DialogHelper.scheduleDialog: it closes the dialog, then reports the
 * WheelView's selected item through onConfirm.
 */
package com.pellemex.zuzuapp.common.view;

import android.view.View;

import com.pellemex.zuzuapp.view.wheelview.WheelView;

class WheelConfirmClickListener implements View.OnClickListener {

  final DialogHelper holder;

  private final WheelView wheelView;

  private final DialogCallback callback;

  WheelConfirmClickListener(DialogHelper aHolder, DialogCallback aCallback, WheelView aWheelView) {
    holder = aHolder;
    callback = aCallback;
    wheelView = aWheelView;
  }

  @Override
  public void onClick(View v) {
    holder.scheduleDialog.dismiss();
    // With no callback the click only closes the dialog and the wheel is not read.
    if (callback != null) {
      callback.onConfirm(wheelView.getSelectedItem());
    }
  }
}
