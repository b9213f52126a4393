/*
 * Caches the four child views of one DynamicAdapter row for reuse through the view tag.
 */
package com.pellemex.zuzuapp.content.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.pellemex.zuzuapp.common.view.MyGridView;

class DynamicViewHolder{
		MyGridView photoGrid;
		TextView dateText;
		ImageView deleteIcon;
		TextView descText;
	}
