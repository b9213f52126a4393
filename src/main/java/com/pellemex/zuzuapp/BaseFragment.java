/*
 * Abstract fragment base that inflates the layout without attaching it, injects views from that
 * root, creates preference and loading-dialog helpers, then runs initViews, bindListeners and
 * loadData. The loading dialog is shown just before loadData, so every subclass must end by
 * calling hideLoadingView or showEmptyView, or the dialog stays up.
 */
package com.pellemex.zuzuapp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.ViewUtils;
import com.pellemex.zuzuapp.common.utils.PreferenceStore;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.common.view.DialogHelper;

/**
 * Fragment基类：加载布局、注入控件，再依次执行 initViews、bindListeners、loadData；
 * 加载数据时显示loading，由子类在数据返回后关闭。
 */
public abstract class BaseFragment extends Fragment {

	protected PreferenceStore preferences;
	protected DialogHelper loadingDialog;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View view = inflater.inflate(getLayoutId(), container, false);
		ViewUtils.inject(this, view);
		preferences = PreferenceStore.getInstance(getActivity());
		loadingDialog = new DialogHelper(getActivity());
		initViews();
		bindListeners();
		loadingDialog.showLoading();
		loadData();
		return view;
	}

	/** 布局ID */
	protected abstract int getLayoutId();

	/** 初始化控件 */
	protected abstract void initViews();

	/** 设置监听 */
	protected abstract void bindListeners();

	/** 加载数据 */
	protected abstract void loadData();

	protected void hideLoadingView() {
		loadingDialog.dismissLoading();
	}

	/**
	 * Closes the loading dialog first, then shows a toast that there is no more data.
	 */
	protected void showEmptyView() {
		hideLoadingView();
		ToastUtils.show(getActivity(), "没有更多数据");
	}
}
