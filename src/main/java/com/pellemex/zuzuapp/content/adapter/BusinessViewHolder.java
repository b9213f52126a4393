/*
 * Caches the child views of one review row, so BusinessAdapter looks them up once per inflated row
 * and reuses them through the view tag.
 */
package com.pellemex.zuzuapp.content.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

class BusinessViewHolder{
		
		TextView nameText;
		
		ImageView  headImage;
		
		TextView timeText;
		LinearLayout photosLayout;
		
		RatingBar ratingBar;
		
		TextView commentText;
		TextView serviceText;
		TextView skillText;
		
		
	}
