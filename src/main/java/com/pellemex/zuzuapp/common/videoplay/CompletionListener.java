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
		// Only a context whose class name equals this exact string pauses and finishes. Any other
		// host calls stop(), which releases the shared player.
		if (this.view.context.getClass().getName().equals("com.pellemex.xiakedao.homepage.activity.MyFullVideo")) {
			this.view.pause();
			((Activity) this.view.context).finish();
		} else {
		    this.view.stop();
		}
	}
	
}
