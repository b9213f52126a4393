/*
 * Starts home page requests through NetUtils. Each call builds a new listener that holds this
 * presenter, so the reply reaches the shared view field, and concurrent requests never share
 * listener state.
 */
package com.pellemex.zuzuapp.main.presenter;

import com.lidroid.xutils.http.RequestParams;
import com.pellemex.zuzuapp.common.utils.NetUtils;
import com.pellemex.zuzuapp.main.view.HomePageView;

/**
 * 首页数据：用户列表请求 /home/index2，头部请求 /home/skills2，结果交给 HomePageView 显示
 */
public class HomePresenterImpl implements HomePresenter {
	final HomePageView view;

	public HomePresenterImpl(HomePageView view) {
		this.view = view;
	}

	@Override
	public void loadUsers(RequestParams params, int loadFlag) {
		NetUtils.requestHomeIndex(params, new HomeUsersListener(this, loadFlag));
	}

	@Override
	public void loadData(RequestParams params, int loadFlag) {
		// Adds nothing of its own; a filter change reloads the list exactly like loadUsers.
		loadUsers(params, loadFlag);
	}

	@Override
	public void loadHeader() {
		NetUtils.requestSkills(new HomeHeaderListener(this));
	}
}
