/*
 * Checks that at least one label is selected before the review is submitted through
 * activity.submitEvaluation.
 */
package com.pellemex.zuzuapp.content.paycenter;

import android.view.View;

import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.content.domain.AddLabelBean;

/**
 * 提交按钮的点击事件
 *
 */
class BusinessVerifySubmitClickListener implements View.OnClickListener {

    final BuinessVerfiActivity activity;

    BusinessVerifySubmitClickListener(BuinessVerfiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only whether the count is zero matters: with no labels, or none whose flag is set, a
        // "please choose a label" toast appears and nothing is submitted.
        int count = 0;
        for (AddLabelBean addLabelBean : activity.labels) {
            if (addLabelBean.isFlag()) {
                count++;
            }
        }
        if (count == 0) {
            ToastUtils.show(activity.getApplicationContext(), "请选择标签");
        } else {
            activity.submitEvaluation();
        }
    }
}
