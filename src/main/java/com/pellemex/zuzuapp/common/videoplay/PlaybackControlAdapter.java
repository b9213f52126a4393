/*
 * Bridges control-bar events to the view: fullscreen requests go to the host callback with the
 * current position in ms, and seek percentages map onto the duration.
 */
package com.pellemex.zuzuapp.common.videoplay;

class PlaybackControlAdapter implements PlaybackControlListener {
	
	final MyVideoPlayView view;
	
	PlaybackControlAdapter(MyVideoPlayView adaptedView) {
		this.view = adaptedView;
	}
	
	@Override
	public void onFullscreenClick() {
		if (this.view.callback != null && this.view.mediaPlayer != null) {
		    this.view.pendingSeek = true;
		    this.view.callback.onExitFullscreen(this.view.videoIndex, this.view.mediaPlayer.getCurrentPosition());
		}
	}

	@Override
	public void onSeekPercent(int percent) {
		if (this.view.mediaPlayer != null) {
			// For example, 25% of a 200000 ms video seeks to 50000 ms.
			this.view.mediaPlayer.seekTo((this.view.mediaPlayer.getDuration() * percent) / 100);
		}
	}
	
}
