/*
 * Serves fragments straight from WelcomeActivity's pages list, which must be filled before the
 * pager asks for items.
 */
package com.pellemex.zuzuapp.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 引导页适配器：页面为 WelcomeActivity 的 pages
 */
class GuidePagerAdapter extends FragmentPagerAdapter {
	final WelcomeActivity activity;

	GuidePagerAdapter(WelcomeActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position) {
		// getCount reads the same list, so the pager never asks past its end.
		return activity.pages.get(position);
	}

	@Override
	public int getCount() {
		return activity.pages.size();
	}
}
