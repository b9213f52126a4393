/*
 * Guards adding a review photo: once three image paths are held it shows an "at most 3 review
 * photos" toast, otherwise it shows the activity's progressDialog.
 */
package com.pellemex.zuzuapp.content.paycenter;

import android.view.View;

import com.pellemex.zuzuapp.common.utils.ToastUtils;

/**
 * 添加评论图片的点击事件
 *
 */
class BusinessVerifyPhotoClickListener implements View.OnClickListener {

    final BuinessVerfiActivity activity;

    BusinessVerifyPhotoClickListener(BuinessVerfiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.imagePaths.size() == 3)
            ToastUtils.show(activity.getApplicationContext(),"最多只能上传3张评论图片");
        else
            activity.progressDialog.show();
    }
}
