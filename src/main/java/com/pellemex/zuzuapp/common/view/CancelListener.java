/*
 * Callback with no arguments, for code that reacts to a cancel action.
 */
package com.pellemex.zuzuapp.common.view;

public interface CancelListener {

	void onCancel();

}
