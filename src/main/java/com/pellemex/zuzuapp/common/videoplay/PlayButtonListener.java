/*
 * Play button toggle: with no player it starts playback from scratch; otherwise it pauses a
 * playing video or resumes a paused one.
 */
package com.pellemex.zuzuapp.common.videoplay;

import android.view.View;

class PlayButtonListener implements View.OnClickListener {
	
	final MyVideoPlayView view;
	
	PlayButtonListener(MyVideoPlayView adaptedView) {
		this.view = adaptedView;
	}
	
	@Override
	public void onClick(View arg0) {
		if (this.view.mediaPlayer != null) {
			if (this.view.mediaPlayer.isPlaying()) {
			    this.view.pause();
			} else {
			    this.view.resume();
			}
		} else {
		    this.view.play();
		}
	}
	
}
