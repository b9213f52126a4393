/*
 * Touch listener that never consumes events, so attaching it leaves the view's normal touch
 * handling unchanged.
 */
package com.pellemex.zuzuapp.main.publish;

import android.view.MotionEvent;
import android.view.View;

class NoOpTouchListener implements View.OnTouchListener{
	
	final SquareFragment host;

	NoOpTouchListener(SquareFragment fragment) {
		this.host = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent ev) {
		return false;
	}

}
