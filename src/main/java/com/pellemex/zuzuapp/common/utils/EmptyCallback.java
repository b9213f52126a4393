/*
 * Response handler that ignores both success and failure. NetUtils.updateLocation uses it because
 * it needs no result.
 */
package com.pellemex.zuzuapp.common.utils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class EmptyCallback extends RequestCallBack<String>{

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		
	}
}
