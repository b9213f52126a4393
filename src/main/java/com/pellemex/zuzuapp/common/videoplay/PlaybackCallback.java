/*
 * Host hooks for playback start and fullscreen requests, with index and position.
 */
package com.pellemex.zuzuapp.common.videoplay;

public interface PlaybackCallback {

	void onPlayStart(int index, MyVideoPlayView view);

	void onExitFullscreen(int index, long position);
	
}
