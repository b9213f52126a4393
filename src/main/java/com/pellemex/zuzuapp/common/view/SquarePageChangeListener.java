/*
 * Moves SquareLineView's indicator along with ViewPager scrolling and redraws it; only
 * onPageScrolled does any work.
 */
package com.pellemex.zuzuapp.common.view;

import android.support.v4.view.ViewPager;

class SquarePageChangeListener implements ViewPager.OnPageChangeListener {
	final SquareLineView view;
	SquarePageChangeListener(SquareLineView view){
		this.view=view;
	}
	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int position, float v, int positionOffsetPixels) {
		// Adding the fraction to position gives a continuous page index; halfway from page 1 to 2
		// with startX 20 and itemWidth 100 gives 20 + 1.5*100 = 170.
		view.indicatorX = view.startX + (position + v) * view.itemWidth;
		view.invalidate();
	}

	@Override
	public void onPageSelected(int position) {

	}
}
