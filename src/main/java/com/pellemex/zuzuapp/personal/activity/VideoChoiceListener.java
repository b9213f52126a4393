/*
 * Acts on the option chosen in MyPersonlPrwInfo's video dialog.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.content.Intent;

import com.pellemex.zuzuapp.common.view.VideoSelectListener;

class VideoChoiceListener implements VideoSelectListener {

	VideoChoiceListener(MyPersonlPrwInfo act){
		this.activity=act;
	}

	MyPersonlPrwInfo activity;

	@Override
	public void onItemSelected(int position) {
		// Position 1 records a new video and 2 picks one from VideoList, returning with request
		// codes 1 and 2. Any other position, including 0, calls loadConfigData.
		if(position==1) activity.startActivityForResult(new Intent(activity.getApplicationContext(), RecorderVideo.class), 1);
		else if(position==2) activity.startActivityForResult(new Intent(activity.getApplicationContext(), VideoList.class), 2);
		else activity.loadConfigData();
	}
}
