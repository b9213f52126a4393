/*
 * Keeps the view's Surface in step with the TextureView: a new texture starts or reconnects the
 * player, and a destroyed one clears the stored surface.
 */
package com.pellemex.zuzuapp.common.videoplay;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

class SurfaceListener implements TextureView.SurfaceTextureListener {
	
	final MyVideoPlayView view;
	
	SurfaceListener(MyVideoPlayView adaptedView) {
		this.view = adaptedView;
	}
	
	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture surface, int arg1, int arg2) {
	    this.view.surface = new Surface(surface);
		// A paused view only rebinds the player, without restarting it.
		if (!this.view.paused) {
		    this.view.attachSurface(this.view.surface);
		} else if (this.view.mediaPlayer != null) {
		    this.view.mediaPlayer.setSurface(this.view.surface);
		}
		// Only a paused view with a pending fullscreen seek goes on: it resumes if the position is
		// before the end, and stops at the end or on any player error.
		if (!this.view.paused || !this.view.pendingSeek) {
			return;
		}
		this.view.pendingSeek = false;
		try {
			if (this.view.mediaPlayer.getCurrentPosition() < this.view.mediaPlayer.getDuration()) {
			    this.view.resume();
			} else {
			    this.view.stop();
			}
		} catch (Exception e) {
		    this.view.stop();
		}
	}

	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture arg0) {
	    this.view.surface = null;
		return false;
	}

	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture arg0, int arg1, int arg2) {
	}

	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture arg0) {
	}
	
}
