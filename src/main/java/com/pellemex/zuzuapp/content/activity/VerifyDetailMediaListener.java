/*
 * Routes taps on the verification detail's media row by position. Slot 0 shows the first image
 * enlarged, and slot 1 plays the stored video full screen. Slot 2 and beyond open a gallery built
 * from imageList entries from index 2 onward. Long presses and text taps are ignored.
 */
package com.pellemex.zuzuapp.content.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.pellemex.zuzuapp.common.videoplay.MyFullVideo;
import com.pellemex.zuzuapp.personal.activity.UserInfoImgDetail;
import com.pellemex.zuzuapp.personal.adapter.UserInfoImgListener;
import com.pellemex.zuzuapp.personal.domain.UserInfoImgBean;

import java.util.ArrayList;
import java.util.List;

class VerifyDetailMediaListener implements UserInfoImgListener {
	final BuinessVerfiDetailActivity activity;

	VerifyDetailMediaListener(BuinessVerfiDetailActivity buinessVerfiDetailActivity) {
		this.activity = buinessVerfiDetailActivity;
	}

	@Override
	public void onItemLongClick(int position) {
	}

	// Position 0 is a single image, 1 the video, 2 and later the photo gallery.
	@Override
	public void onImageClick(int currNum) {
		if (currNum == 0) {
			// Reads imageList index 0 directly, so the list must hold at least one entry whenever
			// slot 0 can be tapped.
			if (TextUtils.isEmpty(activity.imageList.get(0).getImgUrl())) {
				return;
			}
			activity.loadingDialog.showBigImage(activity.imageList
					.get(0).getImgUrl());
		} else if (currNum == 1) {
			if (activity.video == null||TextUtils.isEmpty(activity.video.getVideo_url())) {
				return;
			}
			Intent intent = new Intent(
					activity.getApplicationContext(),
					MyFullVideo.class);
			intent.putExtra("videoUrl",
					activity.video.getVideo_url());
			intent.putExtra("imgUrl",
					activity.video.getImg_url());
			activity.startActivity(intent);
		} else {
			// With two or fewer entries there is no gallery part; a blank URL at index 2 also
			// stops the gallery from opening.
			if (activity.imageList.size() <= 2) {
				return;
			}
			if (TextUtils.isEmpty(activity.imageList.get(2).getImgUrl())) {
				return;
			}
			List<UserInfoImgBean> list = new ArrayList<UserInfoImgBean>();
			for (int i = 2; i < activity.imageList.size(); i++) {
				list.add(activity.imageList.get(i));
			}
			Intent intent = new Intent(activity,
					UserInfoImgDetail.class);
			intent.putExtra("imgList",
					activity.gson.toJson(list));
			// Converts the tapped slot to an index within the copied sub-list. For example,
			// tapping slot 3 copies imageList entries 2 onward and passes 1, which points at
			// imageList[3]. The list is sent as a JSON string built with the activity's Gson.
			intent.putExtra("currNum", currNum - 2);
			intent.putExtra("type", 1);
			activity.startActivity(intent);
		}
	}

	@Override
	public void onTextClick(int position) {
	}
}
