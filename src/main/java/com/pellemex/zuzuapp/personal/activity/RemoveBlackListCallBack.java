/*
 * Handles the server reply to removing one black-list entry. It carries the entry's id and chat
 * id, both taken from BlackListActivity's list at confirmation time. After the server confirms, it
 * removes the id from AppDataCache, runs RemoveFromBlackListTask on a new thread, and asks the
 * activity to reload its list.
 */
package com.pellemex.zuzuapp.personal.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.task.RemoveFromBlackListTask;
import com.pellemex.zuzuapp.common.utils.AppDataCache;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

import org.json.JSONException;

class RemoveBlackListCallBack extends RequestCallBack<String> {
	final BlackListActivity activity;
	private final int beanId;
	private final String personChatId;

	RemoveBlackListCallBack(BlackListActivity blackListActivity, int _id, String personChatId) {
		this.activity=blackListActivity;
		this.beanId = _id;
		this.personChatId = personChatId;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.hideLoading();
		ToastUtils.show(activity.getApplicationContext(), "网络请求失败");
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		// Loading is hidden before parsing, so every outcome clears it.
		activity.hideLoading();
		try {
			// The parsed object is not used. The call serves only to throw on a bad or rejected
			// reply, which skips all the cleanup below.
			JsonUtils.parseDataObject(responseInfo.result);
			ToastUtils.show(activity.getApplicationContext(), "移出黑名单成功");
			// The cache is keyed by the id as a string, for example 42 becomes "42".
			AppDataCache.removeBlacklist(beanId + "");
			// The chat-side removal runs on a plain background thread, so loadBlackList does not
			// wait for it.
			new Thread(new RemoveFromBlackListTask(personChatId)).start();
			activity.loadBlackList();
		} catch (JSONException e) {
			ToastUtils.show(activity.getApplicationContext(), "json数据处理异常");
			e.printStackTrace();
		} catch (ErroeMessageException e) {
			ToastUtils.show(activity.getApplicationContext(),
					e.getMessage());
			e.printStackTrace();
		}
	}

}
