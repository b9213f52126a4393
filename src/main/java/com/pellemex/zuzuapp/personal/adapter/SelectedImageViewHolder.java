/*
 * Holds one selected-image row and listens for clicks on the whole item view. Each click is
 * forwarded, with the holder's current position, to the adapter's OnItemClickListener when one is
 * set.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

public class SelectedImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
	
	/** 图片 */
	ImageView image;
	
	/** 适配器 */
	final SelectedImageAdapter adapter;

	public SelectedImageViewHolder(SelectedImageAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
		itemView.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		if(adapter.itemClickListener != null){
			adapter.itemClickListener.onItemClick(view, getPosition());
		}
	}

}
