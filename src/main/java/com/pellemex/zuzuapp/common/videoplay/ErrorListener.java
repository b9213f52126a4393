/*
 * On any player error, releases the player and restores the preview; returning false lets
 * MediaPlayer also report completion.
 */
package com.pellemex.zuzuapp.common.videoplay;

import android.media.MediaPlayer;

class ErrorListener implements MediaPlayer.OnErrorListener {
	
	final MyVideoPlayView view;
	
	ErrorListener(MyVideoPlayView adaptedView) {
		this.view = adaptedView;
	}
	
	@Override
	public boolean onError(MediaPlayer arg0, int arg1, int arg2) {
	    this.view.releasePlayer();
		return false;
	}
	
}
