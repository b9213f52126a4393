/*
 * Updates MyPersonlPrwInfo after its video is deleted, or shows the error as a toast.
 */
package com.pellemex.zuzuapp.personal.activity;

import com.pellemex.zuzuapp.common.utils.ResultListener;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

class VideoDeleteCallback implements ResultListener {

	VideoDeleteCallback(MyPersonlPrwInfo act){
		this.activity=act;
	}

	MyPersonlPrwInfo activity;

	@Override
	public void onSuccess(Object result) {
		ToastUtils.show(activity.getApplicationContext(), "视频删除成功");
		// Clearing the video URL makes the next tap on slot 1 open the choice dialog instead of
		// the player. Clearing slot 1's cover blanks the grid cell.
		activity.video.setVideo_url(null);
		activity.imgList.get(1).setImgUrl(null);
		activity.imgAdapter.notifyDataSetChanged();
		// createVideoDialog runs again, so the next show uses a dialog built after the deletion.
		activity.createVideoDialog();
	}

	@Override
	public void onFailure(Object error) {
		ToastUtils.show(activity.getApplicationContext(), error.toString());
	}
}
