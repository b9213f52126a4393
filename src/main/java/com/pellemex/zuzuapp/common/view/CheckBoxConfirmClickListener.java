/*
 * Confirm handler for the dialog in DialogHelper.deleteFriendDialog: it closes that dialog, then
 * passes the check box state to the callback.
 */
package com.pellemex.zuzuapp.common.view;

import android.view.View;
import android.widget.CheckBox;

class CheckBoxConfirmClickListener implements View.OnClickListener {

  final DialogHelper holder;
  private final DialogCallback callback;
  private final CheckBox checkBox;

  CheckBoxConfirmClickListener(DialogHelper aHolder, DialogCallback aCallback, CheckBox aCheckBox) {
    holder = aHolder;
    callback = aCallback;
    checkBox = aCheckBox;
  }

  @Override
  public void onClick(View v) {
    holder.deleteFriendDialog.dismiss();
    // A null callback makes the click only close the dialog.
    if (callback != null) {
      callback.onConfirm(checkBox.isChecked());
    }
  }
}
