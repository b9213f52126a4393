/*
 * Does the same as FriendsStateLogCallback: it writes the reply body to the log under the
 * activity's logTag, ignores failures and changes no screen state.
 */
package com.pellemex.zuzuapp.chat.activity;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class FriendsStateLogCallbackSecond extends RequestCallBack<String> {

	final FriendsStateActivity activity;

	FriendsStateLogCallbackSecond(FriendsStateActivity activity){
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
