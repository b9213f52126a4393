/*
 * Callback with no arguments, for code that reacts to a confirm action.
 */
package com.pellemex.zuzuapp.common.view;

public interface ConfirmListener {
	
	void onConfirm();
}
