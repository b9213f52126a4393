/*
 * Holds the child views of one RentAdapter row; RentAdapter.getView fills them in when the row is
 * inflated and keeps the holder in the row's tag.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class RentViewHolder {
	RentViewHolder(RentAdapter adapter){
				this.adapter=adapter;
	}
	final RentAdapter adapter;
	TextView createTime,orderTime;
	ImageView headImage;
	TextView nickname;
	TextView age;
	TextView order;
	TextView salary;
	ImageView chatButton;
}
