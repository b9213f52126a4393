/*
 * Reports the height wheel's value, index plus 150 centimetres, through DialogCallback.onConfirm
 * whenever the showHeightDialog dialog closes, including a tap outside or the back key; index 0
 * reports 150.
 */
package com.pellemex.zuzuapp.common.view;

import android.content.DialogInterface;

import com.pellemex.zuzuapp.view.wheelview.WheelView;

class HeightDismissListener implements DialogInterface.OnDismissListener{
    final DialogHelper dialog;
    private final DialogCallback callback;
    private final WheelView wheelView;
    HeightDismissListener(DialogHelper dialog, DialogCallback callback, WheelView wheelView){
        this.dialog=dialog;
        this.callback=callback;
        this.wheelView=wheelView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // 150 是最低选择身高  与滚轮适配器的起始值一致
        callback.onConfirm(wheelView.getCurrentItem()+150);
    }
}
