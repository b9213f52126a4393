/*
 * Container click handler that forwards its fixed position to ReportAdapter.click, toggling that
 * reason's selection.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.view.View;

class ReportClickListener implements View.OnClickListener{

	private final int position;
	final ReportAdapter adapter;
	
	ReportClickListener(ReportAdapter adap,int pos){
		adapter = adap;
		position = pos;
	}
	
	@Override
	public void onClick(View v) {
		adapter.click(position);
	}

}
