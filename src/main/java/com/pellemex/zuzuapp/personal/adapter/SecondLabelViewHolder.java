/*
 * Caches a second-level row's name text and its third-level label grid, stored as the row's tag.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.widget.TextView;

import com.pellemex.zuzuapp.common.view.MyGridView;

class SecondLabelViewHolder{
	
	TextView nameView;
	MyGridView gridView;
	
	final SecondLabelAdapter adapter;
	
	SecondLabelViewHolder(SecondLabelAdapter adap){
		this.adapter=adap;
	}
}
