/*
 * Two-method callback that the request callbacks report to; depending on the caller, the payload
 * may be null or a string.
 */
package com.pellemex.zuzuapp.common.utils;

public interface ResultListener {
	
	/** 成功回调 */
	void onSuccess(Object data);

	/** 失败回调 */
	void onFailure(Object data);
}
