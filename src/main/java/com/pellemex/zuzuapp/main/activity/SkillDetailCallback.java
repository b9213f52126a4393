/*
 * Handles the skill detail request for RecordDetailAcitivy, dismissing the loading dialog on
 * either outcome. On success the reply is parsed into one SkillDetailBean, which is passed first
 * to showPictures and then to showDetail.
 */
package com.pellemex.zuzuapp.main.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.main.domain.SkillDetailBean;

import org.json.JSONException;

class SkillDetailCallback extends RequestCallBack<String> {

	final RecordDetailAcitivy activity;
	SkillDetailCallback(RecordDetailAcitivy activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		this.activity.loadingDialog.dismissLoading();
		// A network failure shows a generic failure toast and leaves the screen without detail.
		ToastUtils.show(this.activity.getApplicationContext(), "网络请求失败！");
	}

	@Override
	public void onSuccess(ResponseInfo<String> result) {
		this.activity.loadingDialog.dismissLoading();
		try {
			SkillDetailBean bean = JsonUtils.parseDataBean(result.result, SkillDetailBean.class);
			this.activity.showPictures(bean);
			this.activity.showDetail(bean);
		} catch (JSONException e) {
			// For both parse failures, the exception message is shown as a toast and neither show
			// method is called, so the screen stays empty.
			e.printStackTrace();
			ToastUtils.show(this.activity.getApplicationContext(), e.getMessage());
		} catch (ErroeMessageException e) {
			e.printStackTrace();
			ToastUtils.show(this.activity.getApplicationContext(), e.getMessage());
		}
	}
}
