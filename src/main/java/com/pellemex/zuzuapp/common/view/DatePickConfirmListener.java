/*
 * Handles the confirm tap in the dialog from showDatePickDialog. It reads the date the
 * DatePickView is showing at that moment and passes it to the SelectionCallback. It then dismisses
 * dateDialog through the helper's field.
 */
package com.pellemex.zuzuapp.common.view;

import android.view.View;

import com.pellemex.zuzuapp.view.wheelview.DatePickView;

class DatePickConfirmListener implements View.OnClickListener{
    final DialogHelper dialog;
    private final SelectionCallback callback;
    private final DatePickView datePickView;
    DatePickConfirmListener(DialogHelper dialog, SelectionCallback callback, DatePickView datePickView){
        this.dialog=dialog;
        this.callback=callback;
        this.datePickView = datePickView;
    }
    @Override
    public void onClick(View v) {
        callback.onValueSelected(datePickView.getDate());
        dialog.dateDialog.dismiss();
    }
}
