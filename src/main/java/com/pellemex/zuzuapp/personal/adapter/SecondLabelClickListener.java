/*
 * Name click handler for a second-level row; passes its fixed position to toggleExpanded to show
 * or hide that row's grid.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.view.View;

class SecondLabelClickListener implements View.OnClickListener{

	private final int position;
	final SecondLabelAdapter adapter;
	
	SecondLabelClickListener(SecondLabelAdapter adap,int pos){
		adapter = adap;
		position = pos;
	}
	
	@Override
	public void onClick(View v) {
		adapter.toggleExpanded(position);
	}

}
