/*
 * Caches one first-level row's icon, arrow, title, preview text, clickable container and nested
 * sub-list, stored as the row's tag.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

class FirstLabelViewHolder{
	ImageView iconView,arrowView;
	TextView titleView,contentView;
	View contentContainer;
	ListView subListView;
	final FirstLabelAdapter adapter;
	
	FirstLabelViewHolder(FirstLabelAdapter ada){
		this.adapter = ada;
	}
}
