/*
 * Loads purchasable coin packages into ZuzuIconActivty. Entries of data.list are parsed with Gson
 * into ZuzubiBean and placed in zuzubiList, then the existing adapter is notified. errorCode is
 * not read, so a reply without data or list ends in the JSON-exception toast.
 */
package com.pellemex.zuzuapp.personal.zuzugift;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.personal.domain.ZuzubiBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ZuzuIconListCallback extends RequestCallBack<String> {
	final ZuzuIconActivty activity;

	ZuzuIconListCallback(final ZuzuIconActivty activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		ToastUtils.show(activity.getApplicationContext(), "网络请求失败");
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		Log.e(activity.tag,
				"showBuyZzb-->" + arg0.result);
		try {
			JSONObject obj = new JSONObject(arg0.result);
			obj = obj.getJSONObject("data");
			JSONArray grade = obj.getJSONArray("list");
			int len = grade.length();
			// The list is cleared in place before refilling, so repeated loads replace the
			// packages rather than duplicating them. If a later entry fails to parse, the list
			// stays partly filled and the adapter is not notified.
			activity.zuzubiList.clear();
			for (int i = 0; i < len; i++) {
				ZuzubiBean f = activity.gson.fromJson(
						grade.getString(i), ZuzubiBean.class);
				activity.zuzubiList.add(f);
			}
			activity.zuzubiAdapter.notifyDataSetChanged();
		} catch (JSONException e) {
			ToastUtils.show(activity.getApplicationContext(), "json数据处理异常");
			e.printStackTrace();
		}

	}
}
