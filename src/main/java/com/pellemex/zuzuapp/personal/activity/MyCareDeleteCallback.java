/*
 * Handles the server reply to removing a followed entry. Once the reply passes its check, rows
 * with the matching id are dropped from the activity's list and the adapter is refreshed. A JSON
 * or error-message exception is toasted instead.
 */
package com.pellemex.zuzuapp.personal.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

import org.json.JSONException;

class MyCareDeleteCallback extends RequestCallBack<String> {
final MyCareAvtivity activity;
private final int itemId;

MyCareDeleteCallback(MyCareAvtivity avtivity, int itemId) {
	activity=avtivity;
	this.itemId=itemId;
}

@Override
public void onFailure(HttpException arg0, String arg1) {
	ToastUtils.show(activity.getApplicationContext(), "");
}

@Override
public void onSuccess(ResponseInfo<String> arg0) {
	try {
		// If this check throws, the list and the adapter are left untouched.
		JsonUtils.checkResult(arg0.result);
		// Rows are matched by id rather than position, so the order of the list at reply time does
		// not matter.
		for (int i = 0; i < activity.items.size(); i++) {
			if (activity.items.get(i).get_id() == itemId) {
				activity.items.remove(i);
			}
		}
		activity.adapter.notifyDataSetChanged();
		ToastUtils.show(activity.getApplicationContext(), "");
	} catch (JSONException | ErroeMessageException e) {
		e.printStackTrace();
		ToastUtils.show(activity.getApplicationContext(), e.getMessage());
	}
}
}
