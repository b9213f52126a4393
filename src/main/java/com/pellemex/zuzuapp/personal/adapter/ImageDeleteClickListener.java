package com.pellemex.zuzuapp.personal.adapter;

import android.view.View;

/**
 * Sends a click to the adapter first, then reports the same position to the delete listener.
 */
class ImageDeleteClickListener implements View.OnClickListener {

	final DeletableItemAdapter adapter;
	private final int position;

	ImageDeleteClickListener(DeletableItemAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.click(position);
		// If no delete listener is set, the click reaches only the adapter.
		if(adapter.deleteListener!=null){
			adapter.deleteListener.onDelete(position);
		}
	}
}
