/*
 * Callback that receives one chosen String.
 */
package com.pellemex.zuzuapp.common.view;

public interface TextCallback {

	void onTextChosen(String text);

}
