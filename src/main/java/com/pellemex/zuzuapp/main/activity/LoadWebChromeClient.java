/*
 * Mirrors WebView page state into LoadWebDataActivity. Load progress from 0 to 100 drives its
 * progress bar, and each received page title becomes the top bar title.
 */
package com.pellemex.zuzuapp.main.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class LoadWebChromeClient extends WebChromeClient {
	final LoadWebDataActivity activity;

	LoadWebChromeClient(LoadWebDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		this.activity.progressBar.setProgress(newProgress);
		super.onProgressChanged(view, newProgress);
	}

	@Override
	public void onReceivedTitle(WebView view, java.lang.String title) {
		this.activity.topView.setTitle(title);
		super.onReceivedTitle(view, title);
	}
}
