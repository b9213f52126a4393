/*
 * Handles the height dialog's confirm tap. It converts the wheel index to centimetres by adding
 * 150, reports that through DialogCallback.onConfirm and then closes heightDialog; index 25
 * reports 175.
 */
package com.pellemex.zuzuapp.common.view;

import android.view.View;

import com.pellemex.zuzuapp.view.wheelview.WheelView;

class HeightConfirmListener implements View.OnClickListener {
    final DialogHelper dialog;
    private final DialogCallback callback;
    private final WheelView wheelView;
    HeightConfirmListener(DialogHelper dialog, DialogCallback callback, WheelView wheelView){
        this.dialog=dialog;
        this.callback=callback;
        this.wheelView=wheelView;
    }

    @Override
    public void onClick(View v) {
        // 150 是最低选择身高  与滚轮适配器的起始值一致
        callback.onConfirm(wheelView.getCurrentItem()+150);
        dialog.heightDialog.dismiss();

    }
}
