/*
 * Handles an image upload result. Both outcomes hide loading. Success writes the returned URL into
 * the first image entry and refreshes the adapter, and failure toasts the message.
 */
package com.pellemex.zuzuapp.personal.activity;

import com.pellemex.zuzuapp.common.utils.ResultListener;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

class ImageUploadCallback implements ResultListener {
final MyPersonlPrwInfo activity;

ImageUploadCallback(MyPersonlPrwInfo myPersonlPrwInfo) {
	activity=myPersonlPrwInfo;
}

@Override
public void onSuccess(Object obj) {
	activity.hideLoading();
	activity.imgList.get(0).setImgUrl(obj.toString());
	activity.imgAdapter.notifyDataSetChanged();
}

@Override
public void onFailure(Object obj) {
	activity.hideLoading();
	ToastUtils.show(activity.getApplicationContext(), obj.toString());
}

}
