package com.pellemex.zuzuapp.common.view;

/**
 * Lets a SelectionCallback answer the confirm button of the normal dialog: confirm reports
 * through onValueSelected(Object) (with null, as the normal dialog confirms), cancel only closes.
 */
class SelectionConfirmCallback implements DialogCallback {

  private final SelectionCallback callback;

  SelectionConfirmCallback(SelectionCallback callback) {
    this.callback = callback;
  }

  @Override
  public void cancel() {
  }

  @Override
  public void onConfirm(Object obj) {
    callback.onValueSelected(obj);
  }
}
