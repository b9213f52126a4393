/*
 * Caches the label cell's LableView, stored as the row's tag.
 */
package com.pellemex.zuzuapp.personal.adapter;

import com.pellemex.zuzuapp.common.view.LableView;

class NLabelViewHolder{
	
	LableView labelView;
	final NLabelAdapter adapter;
	
	NLabelViewHolder(NLabelAdapter adap){
		adapter = adap;
	}
	
}
