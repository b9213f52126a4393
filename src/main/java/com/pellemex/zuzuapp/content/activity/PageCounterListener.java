/*
 * Updates the image counter text as the pager changes page, showing the position modulo imageCount
 * plus one, over imageCount.
 */
package com.pellemex.zuzuapp.content.activity;

import android.support.v4.view.ViewPager;

class PageCounterListener implements ViewPager.OnPageChangeListener {
	final NOrderObjecMessageActivity activity;

	PageCounterListener(NOrderObjecMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
		// A count of zero is skipped, which also avoids a division by zero in the modulo; for
		// example, position 7 with 3 images shows "2/3".
		if (activity.imageCount != 0) {
			activity.pagesText
					.setText((arg0 % activity.imageCount) + 1 + "/" + activity.imageCount);
		}
	}
}
