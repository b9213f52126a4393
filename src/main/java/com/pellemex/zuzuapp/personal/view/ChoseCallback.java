/*
 * Single-method callback that a rent item fires when its unit field is clicked.
 */
package com.pellemex.zuzuapp.personal.view;

public interface ChoseCallback {
	void onChose();
}
