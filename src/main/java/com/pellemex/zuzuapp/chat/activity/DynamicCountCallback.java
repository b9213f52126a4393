/*
 * Receives the friends' updates count from the server and saves it through the activity's helper
 * under the key "dynamicCount". Network failures are ignored.
 */
package com.pellemex.zuzuapp.chat.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class DynamicCountCallback extends RequestCallBack<String>{

	final FriendsStateActivity activity;

	DynamicCountCallback(FriendsStateActivity activity){
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
	}
	@Override
	public void onSuccess(ResponseInfo<String> result) {

		LogUtils.e(result.result);

		try {
			JSONObject jsonObject = new JSONObject(result.result);
			// A nonzero errorCode leaves the stored count unchanged, and a missing key or bad JSON
			// lands in the catch.
			if (jsonObject.getInt("errorCode") == 0) {
				int dynamicCount = jsonObject.getInt("data");
				activity.activityHelper.putInt2("dynamicCount",dynamicCount);

			}
		} catch (JSONException e) {

			e.printStackTrace();
		}
	}
}
