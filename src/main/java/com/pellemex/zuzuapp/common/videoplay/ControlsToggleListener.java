/*
 * Tapping the video surface reveals the play button, the control bar and an enabled back button,
 * records the touch time, and schedules the handler's hide check three seconds later.
 */
package com.pellemex.zuzuapp.common.videoplay;

import android.view.View;

class ControlsToggleListener implements View.OnClickListener {
	
	final MyVideoPlayView view;
	
	ControlsToggleListener(MyVideoPlayView adaptedView) {
		this.view = adaptedView;
	}
	
	@Override
	public void onClick(View arg0) {
	    this.view.playImage.setVisibility(View.VISIBLE);
		this.view.controlView.showControls();
		if (this.view.backButtonEnabled) {
		    this.view.backImage.setVisibility(View.VISIBLE);
		}
		this.view.lastTouchTime = System.currentTimeMillis();
	    this.view.handler.sendEmptyMessageDelayed(1, 3000);
	}
	
}
