/*
 * Holds the child views of one MeetAdapter row so getView looks them up only when the row is first
 * inflated; MeetAdapter assigns each field directly.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class MeetViewHolder {
	final MeetAdapter adapter;
	MeetViewHolder(MeetAdapter adapter) {
		this.adapter = adapter;
	}

	TextView createTime,orderTime;
	ImageView headImage;
	TextView nickname;
	View genderView;
	ImageView genderImage;
	TextView age;
	TextView order;
	TextView salary;
	ImageView chatButton;
	ImageView statusImage;
	ImageView meetMark;
}
