/*
 * Any event reported through EventCallback switches MainActivity to tab 0, and no payload is read.
 */
package com.pellemex.zuzuapp.main;

import com.pellemex.zuzuapp.main.publish.EventCallback;

/**
 * 退出登录后回到广场页
 */
class PersonalFragmentListener implements EventCallback {
	final MainActivity activity;

	PersonalFragmentListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onEvent() {
		activity.selectTab(0);
	}
}
