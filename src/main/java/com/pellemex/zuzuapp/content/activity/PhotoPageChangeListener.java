/*
 * Keeps PhotoDetail's "(n/total)" label and currentIndex in step with the selected page.
 * PhotoDownloadRunnable downloads urls[currentIndex], so this index decides which photo gets
 * saved.
 */
package com.pellemex.zuzuapp.content.activity;

import android.support.v4.view.ViewPager;

class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {
	final PhotoDetail detail;

	PhotoPageChangeListener(PhotoDetail detail) {
		this.detail = detail;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int arg0) {
		detail.numText.setText("(" + (arg0 + 1) + "/" + detail.urls.length + ")");
		detail.currentIndex = arg0;
	}
}
