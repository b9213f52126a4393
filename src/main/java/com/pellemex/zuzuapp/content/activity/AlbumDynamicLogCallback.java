package com.pellemex.zuzuapp.content.activity;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * Only logs the raw response body. A failure is ignored without any message to the user.
 */
class AlbumDynamicLogCallback extends RequestCallBack<String> {
	final AlbumDynamic dynamic;

	AlbumDynamicLogCallback(AlbumDynamic dynamic) {
		this.dynamic = dynamic;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Log.e(dynamic.TAG, "result-->" + responseInfo.result);
	}

}
