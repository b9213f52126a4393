/*
 * Chrome client bound to one CommonWebViewActivity.
 */
package com.pellemex.zuzuapp.main;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Hands the WebView's loading progress to the activity's handler, which updates the progress bar.
 */
class WebChromeClientImpl extends WebChromeClient {
	final CommonWebViewActivity activity;

	WebChromeClientImpl(CommonWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// The progress value from 0 to 100 becomes the message's what, which CommonWebHandler
		// reads as the bar's progress; 100 hides the bar.
		activity.handler.sendEmptyMessage(newProgress);
		super.onProgressChanged(view, newProgress);
	}
}
