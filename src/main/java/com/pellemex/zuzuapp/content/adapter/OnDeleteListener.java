/*
 * A callback receiving the index of the row whose delete icon was tapped in DynamicAdapter.
 */
package com.pellemex.zuzuapp.content.adapter;

public interface OnDeleteListener{
	public void onDelete(int position);
}
