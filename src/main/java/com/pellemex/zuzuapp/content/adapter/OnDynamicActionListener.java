/*
 * Callbacks from DynamicListAdapter carrying the row position of a photo tap, a praise or an
 * unpraise.
 */
package com.pellemex.zuzuapp.content.adapter;

public interface OnDynamicActionListener {
	public void onPhotoClick(int position);
	
	public void onPraise(int position);
	
	public void onUnpraise(int position);
	
}
