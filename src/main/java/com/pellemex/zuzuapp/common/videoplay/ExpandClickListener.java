/*
 * Passes expand-button taps to the control bar's listener as a fullscreen request, and does
 * nothing until a listener is set.
 */
package com.pellemex.zuzuapp.common.videoplay;

import android.view.View;

class ExpandClickListener implements View.OnClickListener {
	
	final VideoControlView controlView;

	ExpandClickListener(VideoControlView adaptedController) {
		this.controlView = adaptedController;
	}

	@Override
	public void onClick(View v) {
		if (this.controlView.controlListener != null) {
			this.controlView.controlListener.onFullscreenClick();
		}
	}
	
}
