/*
 * Handles the label list request for NLabelSelectActivity, dismissing the loading dialog on either
 * outcome. On success the reply is parsed into FirstLabelBean objects, which replace the
 * activity's labels and are shown through a new FirstLabelAdapter.
 */
package com.pellemex.zuzuapp.main.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.main.domain.FirstLabelBean;
import com.pellemex.zuzuapp.personal.adapter.FirstLabelAdapter;

import org.json.JSONException;

class LabelListCallback extends RequestCallBack<String> {
	/**
	 *  标签选择
	 */
	final NLabelSelectActivity activity;

	LabelListCallback(NLabelSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// A network failure only closes the dialog: no message is shown and the list is not
		// touched.
		this.activity.loadingDialog.dismissLoading();
	}

	@Override
	public void onSuccess(ResponseInfo<String> result) {
		this.activity.loadingDialog.dismissLoading();
		try {
			this.activity.labels = JsonUtils.parseDataList(result.result, FirstLabelBean.class);
			this.activity.listView.setAdapter(new FirstLabelAdapter(this.activity, this.activity.labels));
		} catch (JSONException e) {
			// Parse errors are only printed, so the list keeps its previous adapter and the user
			// sees no message.
			e.printStackTrace();
		} catch (ErroeMessageException e) {
			e.printStackTrace();
		}
	}
}
