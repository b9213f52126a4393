/*
 * Press and release notifications from the control bar's seek bar.
 */
package com.pellemex.zuzuapp.common.videoplay;

public interface TouchStateListener {

	void onTouchUp();

	void onTouchDown();
	
}
