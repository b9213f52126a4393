/*
 * Fullscreen activity's callback: ignores playback start, and finishes the activity when the
 * shrink control asks to leave fullscreen.
 */
package com.pellemex.zuzuapp.common.videoplay;

class FullVideoExitListener implements PlaybackCallback {
	
	final MyFullVideo activity;
	
	FullVideoExitListener(MyFullVideo activity2) {
		this.activity = activity2;
	}
	
	@Override
	public void onPlayStart(int index, MyVideoPlayView view) {
		
	}

	@Override
	public void onExitFullscreen(int index, long position) {
		this.activity.finish();
	}
	
}
