/*
 * Holds the six child views of one feed row, so DynamicListAdapter finds them once per inflated
 * row.
 */
package com.pellemex.zuzuapp.content.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.pellemex.zuzuapp.common.view.MyGridView;

class DynamicListViewHolder {
		MyGridView photoGrid;
		TextView descText;
		TextView timeText;
		TextView readCountText;
		ImageView praiseIcon;
		TextView praiseCountText;
	}
