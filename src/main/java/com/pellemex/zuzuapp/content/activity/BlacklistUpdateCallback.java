/*
 * Applies a confirmed blacklist change after the server accepts it. It hides the loading
 * indicator, updates the local blacklist cache keyed by the user id as a string, and relabels the
 * blacklist button. It then starts a background thread that mirrors the change on the chat side
 * using the user's chat id. Nothing local changes unless parsing succeeds, so a failed or rejected
 * request leaves the cache and label as they were.
 */
package com.pellemex.zuzuapp.content.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.task.AddToBlackListTask;
import com.pellemex.zuzuapp.common.task.RemoveFromBlackListTask;
import com.pellemex.zuzuapp.common.utils.AppDataCache;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

import org.json.JSONException;

class BlacklistUpdateCallback extends RequestCallBack<String> {
	final BuinessSkillActivity activity;
	private final int targetId;
	// 0 adds the user to the blacklist, any other value removes them
	private final int add;

	BlacklistUpdateCallback(BuinessSkillActivity buinessSkillActivity,
			int add, int targetId) {
		this.activity = buinessSkillActivity;
		this.add = add;
		this.targetId = targetId;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.hideLoading();
		ToastUtils
				.show(activity.getApplicationContext(),
						"网络请求失败");

	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		activity.hideLoading();
		try {
			// The parsed object is discarded; the call serves only to throw on malformed data or a
			// server-reported error before any local state changes.
			JsonUtils
					.parseDataObject(responseInfo.result);
			if (add == 0) {
				ToastUtils.show(activity
						.getApplicationContext(),
						"加入黑名单成功");
				// The cache is updated before the chat-side task starts, so the next click on the
				// button already reads the new state.
				AppDataCache.addBlacklist(targetId
						+ "");
				activity.tableBlacklist
						.setLabel("移出黑名单");

				// A new thread is started for each change; the task gets the chat id from the
				// profile that SkillInfoCallback loaded.
				new Thread(new AddToBlackListTask(
						activity.infoBean.getUser()
								.getPersonChatId())).start();
			} else {
				ToastUtils.show(activity
						.getApplicationContext(),
						"移出黑名单成功");
				AppDataCache.removeBlacklist(targetId
						+ "");
				activity.tableBlacklist
				.setLabel("拉黑");
				new Thread(new RemoveFromBlackListTask(
						activity.infoBean.getUser()
								.getPersonChatId())).start();
			}

		} catch (JSONException e) {
			ToastUtils.show(
					activity.getApplicationContext(),
					"json数据处理异常");
			e.printStackTrace();
		} catch (ErroeMessageException e) {
			ToastUtils.show(activity
					.getApplicationContext(),
					e.getMessage());
			e.printStackTrace();
		}

	}

}
