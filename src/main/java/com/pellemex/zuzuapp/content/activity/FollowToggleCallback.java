/*
 * Flips the follow state shown on the skill screen once the server confirms the toggle. The local
 * user status and the button label change only after checkResult passes, so a rejected request
 * leaves them untouched.
 */
package com.pellemex.zuzuapp.content.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

import org.json.JSONException;

class FollowToggleCallback extends RequestCallBack<String> {
	final BuinessSkillActivity activity;

	FollowToggleCallback(BuinessSkillActivity buinessSkillActivity) {
		this.activity = buinessSkillActivity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		ToastUtils.show(activity.getApplicationContext(),
				"网络请求失败！");
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		try {
			JsonUtils.checkResult(responseInfo.result);
			// Status 0 means not followed and 1 means followed. For example, status 0 becomes 1
			// and the label becomes "取消关注". This is the same status that SkillFollowClickListener
			// reads to word its dialog.
			if (activity.infoBean.getUser().getStatus() == 0) {
				activity.infoBean.getUser().setStatus(1);
				activity.tableCare.setLabel("取消关注");
			} else {
				activity.infoBean.getUser().setStatus(0);
				activity.tableCare.setLabel("关注ta");
			}
			ToastUtils.show(activity.getApplicationContext(),
					"操作成功");
		} catch (JSONException | ErroeMessageException e) {
			e.printStackTrace();
			ToastUtils.show(activity.getApplicationContext(),
					e.getMessage());
		}

	}

}
