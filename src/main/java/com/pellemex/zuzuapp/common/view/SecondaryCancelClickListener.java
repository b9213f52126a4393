/*
 * Cancel counterpart of CheckBoxConfirmClickListener, which closes the same
 * DialogHelper.deleteFriendDialog; it closes the dialog and then calls cancel on a non-null
 * callback.
 */
package com.pellemex.zuzuapp.common.view;

import android.view.View;

class SecondaryCancelClickListener implements View.OnClickListener {

  final DialogHelper holder;
  private final DialogCallback callback;

  SecondaryCancelClickListener(DialogHelper dialogHelper, DialogCallback dialogCallback) {
    holder = dialogHelper;
    callback = dialogCallback;
  }

  @Override
  public void onClick(View v) {
    holder.deleteFriendDialog.dismiss();
    if (callback != null) {
      callback.cancel();
    }
  }
}
