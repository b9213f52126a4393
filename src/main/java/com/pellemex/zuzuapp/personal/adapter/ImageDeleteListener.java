/*
 * Callback that receives the position of an image whose delete control was tapped.
 */
package com.pellemex.zuzuapp.personal.adapter;

public interface ImageDeleteListener {
	void onDelete(int position);
}
