/*
 * Shows a web page in a WebView, with a progress bar and a top bar, loading the address passed in
 * the "url" intent extra. initView hooks up a chrome client and a view client, each given this
 * activity, then configures the settings and loads the page. The listener, click and data hooks do
 * nothing.
 */
package com.pellemex.zuzuapp.main.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.common.view.TopView;

public class LoadWebDataActivity extends BaseActivity {
	@ViewInject(R.id.loaddata_pro)
	ProgressBar progressBar;
	@ViewInject(R.id.loaddata_webview)
	private WebView webView;

	@ViewInject(R.id.loadwebdata_topview)
	TopView topView;


	private WebSettings webSettings;

	@Override
	protected int getLayoutId() {
		return R.layout.main_activity_loadwebdata;
	}

	@Override
	protected void initView() {
		// 绑定WebChromeClient
		webView.setWebChromeClient(new LoadWebChromeClient(this));
		// 绑定WebViewClient
		webView.setWebViewClient(new LoadWebViewClient(this));

		// The settings object is kept in a field. Every change below applies only to this WebView,
		// and caching is off, so each load goes to the network.
		webSettings = webView.getSettings();

		// 设置是否支持JS
		webSettings.setJavaScriptEnabled(true);
		// 设置缓存模式
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		// 设置是否支持缩放
		webSettings.setSupportZoom(true);
		// 设置显示缩放条(build-in)
		webSettings.setBuiltInZoomControls(true);

		// 设置是否使用wideViewPort
		webSettings.setUseWideViewPort(true);
		// 设置网页是否自适应页面
		
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		// 设置是否以概览模式加载页面
		webSettings.setLoadWithOverviewMode(true);

		String url = getIntent().getStringExtra("url");

		// A missing or empty extra falls back to a fixed home page, so loadUrl always receives a
		// non-empty address.
		if (TextUtils.isEmpty(url)) {
			url = "http://www.rental.example/";
		}
		webView.loadUrl(url);
	}

	@Override
	protected void initListener() {

	}

	@Override
	public void click(View view) {

	}

	@Override
	protected void loadData() {

	}

}
