/*
 * Remove button of one grid cell: it deletes the image at the index given when the listener was
 * made, then redraws the grid.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.view.View;

/**
 * Removes one image from ImageGridAdapter by an index fixed at creation.
 */
class FullGridRemoveClickListener implements View.OnClickListener{
	
	/* 图片适配器 */
	final ImageGridAdapter adapter;
	
	/* item下标 */
	private final int position;
	
	/**
	 * 移除Item监听
	 * @param adap
	 * @param pos
	 */
	FullGridRemoveClickListener(ImageGridAdapter adap,int pos){
		this.adapter = adap;
		this.position = pos;
	}

	@Override
	public void onClick(View v) {
		// The index is fixed at creation; a new listener has to be set at each bind so the index
		// matches the cell after earlier removals.
		adapter.images.remove(position);
		// Later items shift down one index; notifyDataSetChanged redraws the grid.
		adapter.notifyDataSetChanged();
	}
}
