/*
 * After preparation, sizes the texture to the video's aspect ratio inside the player box and
 * starts playback along with the progress and hide timers.
 */
package com.pellemex.zuzuapp.common.videoplay;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.RelativeLayout;

class PreparedListener implements MediaPlayer.OnPreparedListener {
	
	final MyVideoPlayView view;
	
	PreparedListener(MyVideoPlayView adaptedView) {
		this.view = adaptedView;
	}
	
	@Override
	public void onPrepared(MediaPlayer arg0) {
		int videoHeight = arg0.getVideoHeight();
		int videoWidth = arg0.getVideoWidth();
		// Zero dimensions would divide by zero below, so the player is released instead.
		if (videoHeight == 0 || videoWidth == 0) {
		    this.view.releasePlayer();
			return;
		}
		this.view.prepared = true;
		int height = this.view.playerHeight;
		// Fits to height first: a 607 px box and a 1280x720 video give width 1079. A 1920 px box
		// gives 3413, which is too wide, so the width becomes 1080 and the height 607.
		int width = (this.view.playerHeight * videoWidth) / videoHeight;
		if (width > this.view.screenWidth) {
			width = this.view.screenWidth;
			height = (videoHeight * this.view.screenWidth) / videoWidth;
		}
		RelativeLayout.LayoutParams textureParams = (RelativeLayout.LayoutParams) this.view.textureView.getLayoutParams();
		if (textureParams != null) {
			textureParams.width = width;
			textureParams.height = height;
			this.view.textureView.setLayoutParams(textureParams);
		}
		this.view.controlView.setDuration(this.view.mediaPlayer.getDuration());
		if (!this.view.mediaPlayer.isPlaying()) {
			this.view.mediaPlayer.start();
			this.view.progressBar.setVisibility(View.GONE);
			this.view.handler.sendEmptyMessageDelayed(1, 3000);
			this.view.controlView.setDuration(this.view.mediaPlayer.getDuration());
			this.view.handler.sendEmptyMessageDelayed(0, 500);
		}
	}
	
}
