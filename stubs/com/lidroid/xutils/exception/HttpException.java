/*
 * Stand-in for xUtils 2 (com.lidroid.xutils): the error handed to RequestCallBack.onFailure, written for
 * this app, not the library's code.
 */
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

	/** A reply whose status is not a success: the status code and the server's reason phrase. */
	public HttpException(int exceptionCode, String msg) {
		// The code lives only in the message; xUtils also keeps it for getExceptionCode.
		super(exceptionCode + " " + msg);
	}

	/** The request could not be made or its reply not read. */
	public HttpException(Throwable cause) {
		super(cause);
	}
}
