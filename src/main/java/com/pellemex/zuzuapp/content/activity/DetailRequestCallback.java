/*
 * Handles the skill-detail response for NOrderObjecMessageActivity. It dismisses the loading
 * dialog in every outcome, parses the body into a SkillDetailBean, and stores the bean and its
 * user on the activity. It hides the add-friend view when that user is already a friend, then
 * binds the detail into the screen. Parse and server errors are shown as toasts.
 */
package com.pellemex.zuzuapp.content.activity;

import android.util.Log;
import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.AppDataCache;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.main.domain.SkillDetailBean;

import org.json.JSONException;

class DetailRequestCallback extends RequestCallBack<String> {
	final NOrderObjecMessageActivity activity;

	DetailRequestCallback(NOrderObjecMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.loadingDialog.dismissLoading();
		ToastUtils.show(
				activity.getApplicationContext(), "网络请求失败！");
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Log.e(activity.tag, "detail-->" + responseInfo.result);
		// Dismissed before parsing, so the dialog closes even when parsing throws.
		activity.loadingDialog.dismissLoading();
		try {
			activity.skillDetail = JsonUtils.parseDataBean(
					responseInfo.result, SkillDetailBean.class);
			activity.user = activity.skillDetail.getUser();
			// The null check guards only the friend lookup.
			if (activity.user != null
					&& AppDataCache.isFriend(""
							+ activity.user.get_id())) {
				activity.addFriend.setVisibility(View.GONE);
			}
			// bindSkillDetail runs before bindDetail with the same bean. An exception from parsing
			// skips both, so the screen keeps its earlier content.
			activity.bindSkillDetail(activity.skillDetail);
			activity.bindDetail(activity.skillDetail);
		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtils.show(activity.getApplicationContext(),
					e.getMessage());
		} catch (ErroeMessageException e) {
			e.printStackTrace();
			ToastUtils.show(activity.getApplicationContext(),
					e.getMessage());
		}
	}
}
