/*
 * Intercepts seek-bar touches, forwarding each event to the bar so it still moves, and notifies
 * the touch listeners on press and release while flagging the user as seeking.
 */
package com.pellemex.zuzuapp.common.videoplay;

import android.view.MotionEvent;
import android.view.View;

import java.util.Iterator;

class SeekBarTouchListener implements View.OnTouchListener {
	
	final VideoControlView controlView;
	
	SeekBarTouchListener(VideoControlView adaptedController) {
		this.controlView = adaptedController;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
	    this.controlView.seekBar.onTouchEvent(event);
		// Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL; cancel is handled like
		// release so the controls are not left pinned.
		switch (event.getAction()) {
		case 0:
			Iterator iterator = this.controlView.touchListeners.iterator();
		    TouchStateListener listener;
			while (iterator.hasNext()) {
				listener = (TouchStateListener) iterator.next();
				listener.onTouchDown();
			}
		    this.controlView.userSeeking = true;
			break;
		case 1:
		    this.controlView.userSeeking = false;
			iterator = this.controlView.touchListeners.iterator();
			while (iterator.hasNext()) {
				listener = (TouchStateListener) iterator.next();
				listener.onTouchUp();
			}
			break;
		case 3:
			iterator = this.controlView.touchListeners.iterator();
			while (iterator.hasNext()) {
				listener = (TouchStateListener) iterator.next();
				listener.onTouchUp();
			}
		    this.controlView.userSeeking = false;
			break;
		default:
			break;
		}
		// Consuming every event stops the bar's own touch handling from running a second time.
		return true;
	}
	
}
