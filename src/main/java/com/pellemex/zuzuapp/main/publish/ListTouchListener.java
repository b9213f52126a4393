/*
 * Disables scrolling of the square fragment's list while a touch moves over the attached view, and
 * turns it back on when the touch ends or is cancelled.
 */
package com.pellemex.zuzuapp.main.publish;

import android.view.MotionEvent;
import android.view.View;

class ListTouchListener implements View.OnTouchListener
{
	final  SquareFragment host ;

	ListTouchListener(SquareFragment fragment) {
		this.host = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			host.listView.setScrollEnabled(false);
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			host.listView.setScrollEnabled(true);
			break;
		}
		// Returning false lets the view underneath still receive and handle the touch.
		return false;
	}
}
