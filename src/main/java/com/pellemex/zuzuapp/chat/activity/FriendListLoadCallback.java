/*
 * Turns the server's friend list into SortModel objects with the activity's Gson and hands the
 * list to sortFriends. A network failure only shows a toast and does not re-sort.
 */
package com.pellemex.zuzuapp.chat.activity;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.chat.domain.SortModel;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FriendListLoadCallback extends RequestCallBack<String> {

	final FriendListActivity activity;

	FriendListLoadCallback(FriendListActivity activity){
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		ToastUtils.show(activity.getApplicationContext(), "网络请求失败，请检查网络");
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		Log.e(activity.tag, "result--->"+info.result);

		try {

			JSONObject jsonObject = new JSONObject(info.result);
			// The list is cleared only on success, so a nonzero errorCode keeps the previous
			// friends and shows the server's errormsg.
			if (jsonObject.getInt("errorCode") == 0) {
				JSONArray jsonArr = jsonObject.getJSONArray("data");
				int length = jsonArr.length();
				activity.friendList.clear();
				for (int i = 0; i < length; i++) {

					SortModel model = activity.gson.fromJson(jsonArr.getString(i), SortModel.class);
					activity.friendList.add(model);
				}
			} else {
				ToastUtils.show(activity.getApplicationContext(), jsonObject.getString("errormsg"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// This runs after the try, so the list is re-sorted even when parsing failed part-way and
		// left a partial list.
		activity.sortFriends(activity.friendList);
	}
}
