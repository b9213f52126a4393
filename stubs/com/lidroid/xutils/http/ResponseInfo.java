/*
 * Stand-in for xUtils 2 (com.lidroid.xutils): the reply handed to RequestCallBack.onSuccess, written for
 * this app, not the library's code.
 */
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {

	/** The reply body as a UTF-8 String for send(), the written file for download(). */
	public final T result;

	/**
	 * Only the body is kept, not the status code and headers that the xUtils ResponseInfo carries.
	 */
	ResponseInfo(T result) {
		this.result = result;
	}
}
