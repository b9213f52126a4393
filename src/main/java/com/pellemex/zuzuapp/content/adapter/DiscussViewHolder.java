/*
 * Caches the views of one discussion row, which DiscussAdapter stores in the row's tag; the
 * adapter reference is kept but not read here.
 */
package com.pellemex.zuzuapp.content.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class DiscussViewHolder {
	TextView nameView;
	TextView detailView;
	ImageView headView;
	LinearLayout layout;
	final DiscussAdapter adapter;
	DiscussViewHolder( DiscussAdapter adapter) {
		this.adapter = adapter;
	}
	
}
