/*
 * Handles the profile request for the skill screen. On success it stores the parsed InfoPrwBean on
 * the activity, fills the skill list, binds the profile fields, and keeps the video for the video
 * button. The loading dialog is dismissed whatever the outcome. The follow, chat, report,
 * blacklist and video handlers read infoBean, which this callback sets.
 */
package com.pellemex.zuzuapp.content.activity;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.content.adapter.SkillAdapter;
import com.pellemex.zuzuapp.personal.domain.InfoPrwBean;

import org.json.JSONException;

class SkillInfoCallback extends RequestCallBack<String> {
	final BuinessSkillActivity activity;

	SkillInfoCallback(BuinessSkillActivity buinessSkillActivity) {
		this.activity = buinessSkillActivity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.loadingDialog.dismissLoading();
		ToastUtils.show(activity.getApplicationContext(), "网络请求失败！");
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Log.e(activity.tag, "getPersonalInfo-->" + responseInfo.result);
		activity.loadingDialog.dismissLoading();
		InfoPrwBean infoPrwBean;
		try {
			infoPrwBean = JsonUtils.parseDataBean(responseInfo.result,
					InfoPrwBean.class);
			// infoBean is assigned before the adapter, bindInfo and the video read. Each of these
			// uses the field, not the local variable.
			activity.infoBean = infoPrwBean;
			activity.listSkill.setAdapter(new SkillAdapter(activity.infoBean
					.getLease(), activity, -1, true));
			activity.bindInfo(activity.infoBean);
			activity.video = activity.infoBean.getVideo();
			// Runs last, after the video field is set. A parse failure skips all of these steps
			// and keeps any earlier infoBean.
			activity.loadImages();
		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtils
					.show(activity.getApplicationContext(), "json数据处理异常");
		} catch (ErroeMessageException e) {
			e.printStackTrace();
			ToastUtils.show(activity.getApplicationContext(), e
					.getMessage());
		}

	}

}
