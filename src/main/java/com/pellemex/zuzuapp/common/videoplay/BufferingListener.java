/*
 * Forwards the player's buffering percentage to the control bar, which shows it as secondary
 * progress on both progress widgets.
 */
package com.pellemex.zuzuapp.common.videoplay;

import android.media.MediaPlayer;

class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {
	
	final MyVideoPlayView view;
	
	BufferingListener(MyVideoPlayView adaptedView) {
		this.view = adaptedView;
	}
	
	@Override
	public void onBufferingUpdate(MediaPlayer arg0, int percent) {
		this.view.controlView.setBufferProgress(percent);
	}
	
}
