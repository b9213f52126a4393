/*
 * Lets a scrollable text box in OpinionsActivity scroll inside a parent that scrolls too.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * 内容输入框可滚动时，触摸期间由输入框自己处理滚动，松开后交还父布局
 */
class ContentTouchListener implements View.OnTouchListener {
	final OpinionsActivity activity;

	ContentTouchListener(OpinionsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// A box that can't scroll in either direction leaves interception alone, so the parent
		// scrolls as usual.
		if (v.canScrollVertically(1) || v.canScrollVertically(-1)) {
			v.getParent().requestDisallowInterceptTouchEvent(true);
			if (event.getAction() == MotionEvent.ACTION_UP) {
				v.getParent().requestDisallowInterceptTouchEvent(false);
			}
		}
		// Returning false leaves the event to the view's own handling, such as cursor placement
		// and scrolling.
		return false;
	}
}
