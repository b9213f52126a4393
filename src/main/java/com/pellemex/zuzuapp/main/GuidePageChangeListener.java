/*
 * Keeps WelcomeActivity's dots array in step with the guide ViewPager; only page selection
 * matters, and the scroll callbacks are empty.
 */
package com.pellemex.zuzuapp.main;

import android.support.v4.view.ViewPager;

import com.weiyao.zuzuapp.R;

/**
 * 引导页切换时更新下方指示点
 */
class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
	final WelcomeActivity activity;

	GuidePageChangeListener(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Every dot is reset on each selection, so exactly one shows as chosen; selecting 1 of
		// three marks index 1 and clears 0 and 2.
		for (int i = 0; i < activity.dots.length; i++) {
			if (i == position) {
				activity.dots[i].setImageResource(R.drawable.img_guide_chose);
			} else {
				activity.dots[i].setImageResource(R.drawable.img_guide_unchose);
			}
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
