/*
 * Abstract activity base that inflates the subclass layout, runs xUtils view injection, then
 * builds a shared Gson, an HttpUtils client, a loading dialog and the preference store before
 * calling initView, initListener and loadData in that order. Because the hooks run last,
 * subclasses may use the injected views and every public helper field from inside them.
 */
package com.pellemex.zuzuapp;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.pellemex.zuzuapp.common.utils.PreferenceStore;
import com.pellemex.zuzuapp.common.view.DialogHelper;

/**
 * Activity基类：加载布局、注入控件，再依次执行 initView、initListener、loadData。
 * 布局中的点击事件统一由 click(View) 处理（android:onClick="click"）。
 */
public abstract class BaseActivity extends Activity {

	/**
	 * Configured in onCreate with 10-second connect and socket timeouts and a current cache expiry
	 * of 0.
	 */
	public HttpUtils httpUtils;
	public Gson gson;
	public DialogHelper loadingDialog;
	public PreferenceStore prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutId());
		// Injection must follow setContentView so the annotated views exist, and precede initView,
		// which reads them.
		ViewUtils.inject(this);
		gson = new Gson();
		httpUtils = new HttpUtils();
		httpUtils.configTimeout(10000);
		httpUtils.configSoTimeout(10000);
		httpUtils.configCurrentHttpCacheExpiry(0);
		loadingDialog = new DialogHelper(this);
		prefs = PreferenceStore.getInstance(this);
		initView();
		initListener();
		loadData();
	}

	/** 布局ID */
	protected abstract int getLayoutId();

	/** 初始化控件 */
	protected abstract void initView();

	/** 设置监听 */
	protected abstract void initListener();

	/** 加载数据 */
	protected abstract void loadData();

	/** 点击事件集中处理 */
	public abstract void click(View v);

	public void showLoading() {
		loadingDialog.showLoading();
	}

	/**
	 * Same as showLoading; both go to the one DialogHelper.
	 */
	public void showLoadingDialog() {
		loadingDialog.showLoading();
	}

	public void hideLoading() {
		loadingDialog.dismissLoading();
	}
}
