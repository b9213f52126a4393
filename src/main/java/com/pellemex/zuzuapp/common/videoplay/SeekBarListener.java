/*
 * Reports a seek only when the finger lifts, passing the bar's final progress as a percentage to
 * the control listener, so a drag issues one seek rather than one per change.
 */
package com.pellemex.zuzuapp.common.videoplay;

import android.widget.SeekBar;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
	
	final VideoControlView controlView;
	
	SeekBarListener(VideoControlView adaptedController) {
		this.controlView = adaptedController;
	}
	
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	    if (this.controlView.controlListener != null) {
	    	this.controlView.controlListener.onSeekPercent(seekBar.getProgress());
	    }
	}

	@Override
	public void onStartTrackingTouch(SeekBar arg0) {
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int arg1, boolean arg2) {
	}
	
}
