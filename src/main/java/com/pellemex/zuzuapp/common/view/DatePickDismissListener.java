/*
 * Reports the DatePickView's current date to the SelectionCallback whenever the showDatePickDialog
 * dialog closes. That covers the confirm button, a tap outside and the back key, so the caller
 * gets a date even without confirming.
 */
package com.pellemex.zuzuapp.common.view;

import android.content.DialogInterface;

import com.pellemex.zuzuapp.view.wheelview.DatePickView;

class DatePickDismissListener implements DialogInterface.OnDismissListener{
    final DialogHelper dialog;
    private final SelectionCallback callback;
    private final DatePickView datePickView;
    DatePickDismissListener(DialogHelper dialog, SelectionCallback callback, DatePickView datePickView){
        this.dialog=dialog;
        this.callback=callback;
        this.datePickView = datePickView;
    }

    //关闭时返回所选日期
    @Override
    public void onDismiss(DialogInterface dialog) {
        // The DialogInterface parameter hides the DialogHelper field of the same name, and this
        // method uses neither.
        callback.onValueSelected(datePickView.getDate());
    }
}
