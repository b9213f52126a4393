/*
 * Only logs the reply body under the activity's logTag. Failures are ignored, and no screen state
 * changes on either outcome.
 */
package com.pellemex.zuzuapp.chat.activity;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class FriendsStateLogCallback extends RequestCallBack<String> {

	final FriendsStateActivity activity;

	FriendsStateLogCallback(FriendsStateActivity activity){
		this.activity = activity;
	}
	@Override
	public void onFailure(HttpException arg0, String arg1) {
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		Log.e(activity.logTag, "result-->"+info.result);
	}
}
