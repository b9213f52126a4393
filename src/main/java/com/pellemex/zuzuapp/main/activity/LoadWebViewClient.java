/*
 * Shows LoadWebDataActivity's progress bar when a page starts loading and sets it to GONE when the
 * page finishes, so it only takes space during loads. Meanwhile LoadWebChromeClient updates the
 * same bar's value.
 */
package com.pellemex.zuzuapp.main.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class LoadWebViewClient extends WebViewClient {
	final LoadWebDataActivity activity;

	LoadWebViewClient(LoadWebDataActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		this.activity.progressBar.setVisibility(View.GONE);
        super.onPageFinished(view, url);
	}
	
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		this.activity.progressBar.setVisibility(View.VISIBLE);
        super.onPageStarted(view, url, favicon);
    }
}
