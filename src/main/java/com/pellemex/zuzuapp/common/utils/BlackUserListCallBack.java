package com.pellemex.zuzuapp.common.utils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.personal.domain.BlackUserBean;

import java.util.List;

import org.json.JSONException;

/**
 * Request callback that refreshes a caller-owned list of blacklisted user ids. It replaces the
 * list's contents with each BlackUserBean id, converted to a string.
 */
class BlackUserListCallBack extends RequestCallBack<String>{
	/**
	 * The caller shares this list and it is mutated in place; because it is a raw List, ids are
	 * added as Strings.
	 */
	private final List userIds;

	BlackUserListCallBack(List userIds) {
		this.userIds = userIds;
	}

	/**
	 * Failures are ignored, so the list keeps its previous contents.
	 */
	@Override
	public void onFailure(HttpException error, String msg) {

	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		try {
			List<BlackUserBean> blackUserBeans = JsonUtils.parseDataList(responseInfo.result, BlackUserBean.class);
			// The list is cleared only after parsing succeeds, so a response that fails to parse
			// leaves the old ids in place.
			this.userIds.clear();
			for(BlackUserBean bean : blackUserBeans)
				this.userIds.add(bean.get_id()+"");
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ErroeMessageException e) {
			e.printStackTrace();
		}
	}
}
