/*
 * Handles a tap on a grid image's delete control: it calls click on the TabAdapter with its fixed
 * position, then notifies the adapter's ImageDeleteListener if one is set.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.view.View;

class ImageDeleteClickListener implements View.OnClickListener {

	final TabAdapter adapter;
	private final int position;

	ImageDeleteClickListener(TabAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.click(position);
		if(adapter.listener!=null){
			adapter.listener.onDelete(position);
		}
	}
}
