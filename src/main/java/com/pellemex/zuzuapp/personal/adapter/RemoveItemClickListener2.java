package com.pellemex.zuzuapp.personal.adapter;

import android.view.View;

/**
 * Removes one image from ImageGridAdapter by an index fixed at creation.
 */
class RemoveItemClickListener2 implements View.OnClickListener{
	
	/* 图片适配器 */
	final ImageGridAdapter adapter;
	
	/* item下标 */
	private final int position;
	
	/**
	 * 移除Item监听
	 * @param adap
	 * @param pos
	 */
	RemoveItemClickListener2(ImageGridAdapter adap,int pos){
		this.adapter = adap;
		this.position = pos;
	}

	@Override
	public void onClick(View v) {
		adapter.images.remove(position);
		// Later items shift down one index; notifyDataSetChanged redraws the grid.
		adapter.notifyDataSetChanged();
	}
}
