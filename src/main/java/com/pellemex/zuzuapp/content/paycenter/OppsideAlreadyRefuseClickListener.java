/*
 * Click listener that holds its OppsideAlreadyRefuse activity; its onClick takes no action.
 */
package com.pellemex.zuzuapp.content.paycenter;

import android.view.View;

/**
 * 点击事件（未做处理）
 */
class OppsideAlreadyRefuseClickListener implements View.OnClickListener {

    final OppsideAlreadyRefuse activity;

    OppsideAlreadyRefuseClickListener(OppsideAlreadyRefuse activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
