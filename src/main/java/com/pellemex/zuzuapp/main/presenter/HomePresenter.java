package com.pellemex.zuzuapp.main.presenter;

import com.lidroid.xutils.http.RequestParams;

/**
 * 首页（广场）数据
 */
public interface HomePresenter {

	/**
	 * 加载用户列表
	 *
	 * @param params 筛选条件
	 * @param loadFlag 0 第一次加载 1 下拉刷新 2 上拉加载更多
	 */
	void loadUsers(RequestParams params, int loadFlag);

	/**
	 * 筛选条件改变后重新加载用户列表
	 */
	void loadData(RequestParams params, int loadFlag);

	/**
	 * 加载头部：广告、技能分类、推荐
	 */
	void loadHeader();
}
