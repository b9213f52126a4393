/*
 * Checked exception that carries a text message; the request callbacks catch it and pass
 * getMessage() on to a listener's onFailure.
 */
package com.pellemex.zuzuapp.common.exception;

/**
 * 错误信息异常，携带后台返回的错误内容
 * 
 */
public class ErroeMessageException extends Exception {
	private static final long serialVersionUID = 1L;

	public ErroeMessageException(String detailMessage) {
		super(detailMessage);
	}

}
