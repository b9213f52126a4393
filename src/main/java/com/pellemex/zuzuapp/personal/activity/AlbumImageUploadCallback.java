/*
 * Takes the result of one album upload for MyPersonlPrwInfo: it hides loading, then either fills
 * the album placeholder or appends the new image, and refreshes the grid. A failure only hides
 * loading and toasts the error text.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.text.TextUtils;

import com.pellemex.zuzuapp.common.utils.ResultListener;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.personal.domain.UserInfoImgBean;

/**
 * Handles an album image upload result. Album images occupy imgList from index 2, after the head
 * photo and the video thumbnail.
 */
class AlbumImageUploadCallback implements ResultListener {

	AlbumImageUploadCallback(MyPersonlPrwInfo act){
		this.activity=act;
	}

	MyPersonlPrwInfo activity;

	@Override
	public void onSuccess(Object result) {
		activity.hideLoading();
		// The result must be a UserInfoImgBean, and imgList must hold at least three items or
		// get(2) throws.
		UserInfoImgBean currImage=(UserInfoImgBean)result;
		// Index 2 holds an empty placeholder while the album is empty, so the first upload fills
		// it instead of appending.
		if(TextUtils.isEmpty(activity.imgList.get(2).getImgUrl())){
			// Only the id and URL are copied into the existing placeholder object, so it keeps its
			// place at index 2.
			UserInfoImgBean img = activity.imgList.get(2);
			img.setImgId(currImage.getImgId());
			img.setImgUrl(currImage.getImgUrl());
		}else{
			activity.imgList.add(currImage);
		}
		activity.imgAdapter.notifyDataSetChanged();
	}

	@Override
	public void onFailure(Object error) {
		activity.hideLoading();
		// error may be any object; its toString() becomes the toast text.
		ToastUtils.show(activity.getApplicationContext(), error.toString());
	}
}
