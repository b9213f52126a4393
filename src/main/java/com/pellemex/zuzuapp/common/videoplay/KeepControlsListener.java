/*
 * Raises the view's keep-visible flag while the seek bar is pressed, so the hide check reschedules
 * instead of hiding.
 */
package com.pellemex.zuzuapp.common.videoplay;

class KeepControlsListener implements TouchStateListener {
	
	final MyVideoPlayView view;
	
	KeepControlsListener(MyVideoPlayView adaptedView) {
		this.view = adaptedView;
	}
	
	@Override
	public void onTouchDown() {
	    this.view.keepControlsVisible = true;
	}

	@Override
	public void onTouchUp() {
	    this.view.keepControlsVisible = false;
	}
	
}
