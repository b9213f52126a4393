/*
 * Pauses banner auto-paging and list scrolling while a finger drags over the banner, then turns
 * scrolling back on and restarts the ten-second timer when the touch ends.
 */
package com.pellemex.zuzuapp.main.publish;

import android.view.MotionEvent;
import android.view.View;

class BannerTouchListener implements View.OnTouchListener{

	final  SquareFragment host;

	BannerTouchListener(SquareFragment fragment) {
		this.host = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			// The bannerTouching flag makes the pending message be removed once per drag instead
			// of on every move event.
			if(!host.bannerTouching){
				host.bannerHandler.removeMessages(0);
				host.bannerTouching = true;
			}
			host.listView.setScrollEnabled(false);
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			host.bannerTouching = false;
			host.listView.setScrollEnabled(true);
			// Removing before sending replaces any queued message 0 with one fresh ten-second
			// delay. On page 0 nothing is rescheduled.
			if(host.bannerPager.getCurrentItem()!=0){
				host.bannerHandler.removeMessages(0);
				host.bannerHandler.sendEmptyMessageDelayed(0, 10*1000);
			}			
			break;

		default:
			break;
		}
		// Returning false leaves the event unconsumed, so the pager still handles the swipe
		// itself.
		return false;
	}
}
