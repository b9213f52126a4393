/*
 * Closes DialogHelper.timeQuantumDialog on click without calling any callback, so the caller sees
 * neither cancel nor confirm.
 */
package com.pellemex.zuzuapp.common.view;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

  final DialogHelper holder;

  DismissClickListener(DialogHelper aHolder) {
    holder = aHolder;
  }

  @Override
  public void onClick(View v) {
    holder.timeQuantumDialog.dismiss();
  }
}
