/*
 * Caches a report row's check image, reason text and clickable container.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ReportViewHolder{
	ImageView checkView;
	TextView contentView;
	RelativeLayout container;
}
