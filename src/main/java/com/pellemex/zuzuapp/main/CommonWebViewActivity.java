/*
 * Hosts a WebView that loads the "url" intent extra with JavaScript on, caching off and zoom
 * allowed. The activity passes itself to WebViewClientImpl, WebChromeClientImpl and
 * TopViewBackListener, and its progressBar and handler fields are package-visible for them. When
 * the activity was launched with isAdv, the back key finishes it with RESULT_OK and back=true. The
 * advert and splash screens take that result as the signal to open MainActivity.
 */
package com.pellemex.zuzuapp.main;

import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.common.view.TopView;

public class CommonWebViewActivity extends BaseActivity {
	private String url;
	private String title = "";
	
	@ViewInject(R.id.webview_release)
	private WebView webView;
	
	@ViewInject(R.id.seller_details_prob)
	ProgressBar progressBar;
	
	private WebSettings webSettings;
	
	@ViewInject(R.id.publish_request_topview)
	private TopView topView;

	private boolean isAdv = false;
	Handler handler = new CommonWebHandler(this);
	
	@Override
	protected int getLayoutId() {
		return R.layout.layout_comme_layout;
	}

	@Override
	protected void loadData() {
		
	}

	@Override
	protected void initView() {
		url = getIntent().getStringExtra("url");
		webSettings = webView.getSettings();
		webSettings.setSaveFormData(false);
		webSettings.setJavaScriptEnabled(true);
		// Every load goes to the network, so the page is never shown from a stale cached copy.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		// A wide viewport together with overview mode scales pages built for wider screens to fit
		// the screen width. SINGLE_COLUMN reflows the text into one column.
		webSettings.setUseWideViewPort(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setLoadWithOverviewMode(true);
		
		webView.setWebViewClient(new WebViewClientImpl(this));
		webView.setWebChromeClient(new WebChromeClientImpl(this));
		webView.loadUrl(url);
	}

	@Override
	protected void initListener() {
		topView.setOnBackListener(new TopViewBackListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// The flag comes from the launching Intent. Without it, the back key gets only the
			// default handling in super.onKeyDown.
			if (getIntent().getBooleanExtra("isAdv", false)) {
				setResult(RESULT_OK, new Intent().putExtra("back", true));
				finish();
			}
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void click(View v) {

	}

}
