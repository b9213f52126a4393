/*
 * Maps a picker choice to a video source. Option 1 starts RecorderVideo with request code 1,
 * option 3 starts VideoList with code 2, and both expect a result.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.content.Intent;

import com.pellemex.zuzuapp.common.view.VideoSelectListener;

class VideoPickerListener implements VideoSelectListener {
final MyPersonlPrwInfo activity;

VideoPickerListener(MyPersonlPrwInfo myPersonlPrwInfo) {
	activity=myPersonlPrwInfo;
}

@Override
public void onItemSelected(int id) {
	if (id == 1) {
		activity.startActivityForResult(new Intent(activity.getApplicationContext(),
				RecorderVideo.class), 1);
	} else if (id == 3) {
		activity.startActivityForResult(new Intent(
				activity.getApplicationContext(), VideoList.class), 2);
	}
}
}
