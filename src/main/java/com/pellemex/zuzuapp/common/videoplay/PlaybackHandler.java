/*
 * Drives the player view's timers: progress messages repoll every 500 ms until the end is reached,
 * and hide messages hide the controls unless a recent tap or seek-bar press intervenes.
 */
package com.pellemex.zuzuapp.common.videoplay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;

class PlaybackHandler extends Handler {
	
	final MyVideoPlayView view;
	
	PlaybackHandler(MyVideoPlayView adaptedView) {
		this.view = adaptedView;
	}
	
	// Message 0 updates the playback progress, message 1 hides the controls after inactivity.
	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 0:
			// Throws once the player is released and null; polling then stops, and an Activity
			// host closes if finishOnError is set.
			try {
				long current = this.view.mediaPlayer.getCurrentPosition();
				this.view.controlView.updateProgress(current);
				if (current == this.view.mediaPlayer.getDuration()) {
					this.view.pause();
					break;
				} else {
				    this.view.handler.sendEmptyMessageDelayed(0, 500);
					break;
				}
			} catch (Exception e) {
				if (this.view.finishOnError && (this.view.context instanceof Activity)) {
					((Activity) this.view.context).finish();
				}
				e.printStackTrace();
			    this.view.handler.removeMessages(0);
				break;
			}
		case 1:
			// Taps at 0 and 2 s queue checks at 3 s (1 s elapsed, skipped) and at 5 s (hides).
			if (System.currentTimeMillis() - this.view.lastTouchTime > 2500) {
				if (!this.view.keepControlsVisible) {
					this.view.controlView.hideControls();
					this.view.backImage.setVisibility(View.GONE);
					this.view.playImage.setVisibility(View.GONE);
					break;
				} else {
				    this.view.handler.sendEmptyMessageDelayed(1, 3000);
					break;
				}
			}
		default:
			break;
		}
	}
	
}
