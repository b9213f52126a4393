/*
 * Keeps RecordDetailAcitivy's page indicator in step with the image pager by showing the selected
 * image as a 1-based index over imageCount.
 */
package com.pellemex.zuzuapp.main.activity;

import android.support.v4.view.ViewPager;

class RecordDetailPageChangeListener implements
		ViewPager.OnPageChangeListener {
	
	final RecordDetailAcitivy activity;

	RecordDetailPageChangeListener(RecordDetailAcitivy activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// The zero check avoids a modulo by zero, and the modulo maps larger positions back into
		// range. For example, imageCount 3 and position 4 give 2/3.
		if (this.activity.imageCount != 0) {
			this.activity.pageIndicator
					.setText((position % this.activity.imageCount + 1) + "/" + this.activity.imageCount);
		}
	}
}
