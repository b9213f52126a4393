/*
 * Stand-in for xUtils 2 (com.lidroid.xutils): the callback of HttpUtils.send and download, written for
 * this app, not the library's code. Every method is called on the main looper: onStart first, onLoading
 * as the body goes out or comes in, then one of onSuccess (status below 300) or onFailure.
 */
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * There is no onCancelled here: a cancelled request simply stops calling back, where xUtils calls
 * onCancelled.
 */
public abstract class RequestCallBack<T> {

	public void onStart() {
	}

	/** total is -1 when the reply gives no length; isUploading is true while the request body is sent. */
	public void onLoading(long total, long current, boolean isUploading) {
	}

	public abstract void onSuccess(ResponseInfo<T> responseInfo);

	public abstract void onFailure(HttpException error, String msg);
}
