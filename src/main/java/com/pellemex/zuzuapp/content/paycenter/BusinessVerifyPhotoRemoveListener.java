/*
 * Removes a review photo. The clicked position indexes activity.imagePaths directly, so the
 * adapter must show that list in the same order; notifyDataSetChanged then refreshes the view.
 */
package com.pellemex.zuzuapp.content.paycenter;

import android.view.View;

import com.pellemex.zuzuapp.content.adapter.OnPhotoClickListener;

/**
 * 移除评论中上传的照片
 *
 */
class BusinessVerifyPhotoRemoveListener implements OnPhotoClickListener {

    final BuinessVerfiActivity activity;

    BusinessVerifyPhotoRemoveListener(BuinessVerfiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view, int position) {
        activity.imagePaths.remove(position);
        activity.photoAdapter.notifyDataSetChanged();
    }
}
