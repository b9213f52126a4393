package com.pellemex.zuzuapp.common.videoplay;

import android.app.Activity;
import android.media.MediaPlayer;

class CompletionListener implements MediaPlayer.OnCompletionListener {
	
	final MyVideoPlayView view;
	
	CompletionListener(MyVideoPlayView adaptedView) {
		this.view = adaptedView;
	}
	
	@Override
	public void onCompletion(MediaPlayer arg0) {
		// Only a MyFullVideo context pauses and finishes. Any other
		// host calls stop(), which releases the shared player.
		if (this.view.context instanceof MyFullVideo) {
			this.view.pause();
			((Activity) this.view.context).finish();
		} else {
		    this.view.stop();
		}
	}
	
}
