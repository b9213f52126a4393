/*
 * Row click handler for first-level rows other than the last; it passes its fixed position to
 * toggleExpanded, which opens that row's sub-list and closes the others.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.view.View;

class FirstLabelToggleListener implements View.OnClickListener{

	private final int position;
	final FirstLabelAdapter adapter;
	
	FirstLabelToggleListener(FirstLabelAdapter adap,int pos){
		adapter = adap;
		position = pos;
	}
	
	
	@Override
	public void onClick(View v) {
		adapter.toggleExpanded(position);
	}
}
