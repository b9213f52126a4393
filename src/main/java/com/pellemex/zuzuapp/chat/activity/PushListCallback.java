/*
 * Parses the push-message list reply for XiaoZuActivity, appends the messages to the activity's
 * list, and scrolls to the last one.
 */
package com.pellemex.zuzuapp.chat.activity;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.jiguang.MesgBean;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PushListCallback extends RequestCallBack<String> {
	final XiaoZuActivity activity;

	PushListCallback(XiaoZuActivity xiaoZuActivity) {
		activity = xiaoZuActivity;
	}


	@Override
	public void onFailure(HttpException exception, String s) {
		ToastUtils.show(activity.getApplicationContext(), "网络请求失败!");
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseinfo) {
		Log.e(activity.logTag, "result->" + responseinfo.result);
		try {
			JSONObject json = new JSONObject(responseinfo.result);
			// "data" is read as a string and parsed again, so it must be a JSON array or its text.
			// Messages are only ever appended, which is why callers empty the list before
			// reloading.
			JSONArray array1 = new JSONArray(json.getString("data"));
			activity.messages.addAll(JsonUtils.parseArray(array1.toString(), MesgBean[].class));
			activity.adapter.notifyDataSetChanged();
			// Selecting size minus one puts the last item in view, e.g. index 7 of 8 messages. An
			// empty list skips this.
			if (activity.messages.size() > 0) {
				activity.listView.setSelection(activity.messages.size() - 1);
			}
		} catch (JSONException jsonexception) {
			jsonexception.printStackTrace();
		}
	}
}
