/*
 * Control-bar events: a seek as a percentage, and fullscreen taps.
 */
package com.pellemex.zuzuapp.common.videoplay;

public interface PlaybackControlListener {

	void onSeekPercent(int percent);

	void onFullscreenClick();
	
}
