/*
 * Handles one user-list reply. loadFlag is fixed when the request starts, so the reply updates the
 * indicator of the load that asked for it, whatever the list is doing by then.
 */
package com.pellemex.zuzuapp.main.presenter;

import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ResultListener;
import com.pellemex.zuzuapp.main.bean.HomePageUserBean;

import java.util.List;

/**
 * 用户列表结果：data 为 HomePageUserBean 数组
 */
class HomeUsersListener implements ResultListener {
	final HomePresenterImpl presenter;
	final int loadFlag;

	HomeUsersListener(HomePresenterImpl presenter, int loadFlag) {
		this.presenter = presenter;
		this.loadFlag = loadFlag;
	}

	@Override
	public void onSuccess(Object data) {
		List<HomePageUserBean> users = JsonUtils.parseArray((String) data, HomePageUserBean[].class);
		presenter.view.hideLoading();
		if (loadFlag == 1) {
			presenter.view.setRefreshing(true);
		} else if (loadFlag == 2) {
			presenter.view.setLoading(true);
			// Only a load-more with zero results shows the empty state and skips showUsers; an
			// empty first load or refresh still passes the empty list to showUsers.
			if (users.size() == 0) {
				presenter.view.showEmpty();
				return;
			}
		}
		presenter.view.showUsers(users, loadFlag);
	}

	@Override
	public void onFailure(Object data) {
		presenter.view.hideLoading();
		if (loadFlag == 1) {
			presenter.view.setRefreshing(false);
		} else if (loadFlag == 2) {
			presenter.view.setLoading(false);
		}
		// data is cast to String, so the failure payload must be a message string.
		presenter.view.showMessage((String) data);
	}
}
