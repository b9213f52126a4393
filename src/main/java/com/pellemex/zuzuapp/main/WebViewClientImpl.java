/*
 * Controls the visibility of CommonWebViewActivity's progress bar per page; CommonWebHandler also
 * toggles it from progress values.
 */
package com.pellemex.zuzuapp.main;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the progress bar when a page starts loading and hides it
 * once the page finishes.
 */
class WebViewClientImpl extends WebViewClient {
	final CommonWebViewActivity activity;

	WebViewClientImpl(CommonWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		activity.progressBar.setVisibility(View.VISIBLE);
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// Whichever of this and CommonWebHandler runs last decides visibility; a finished page
		// hides the bar until a new start or a progress message under 100.
		activity.progressBar.setVisibility(View.GONE);
		super.onPageFinished(view, url);
	}
}
