/*
 * Holds the letter header and name text views of one city row so CityAdapter can reuse them
 * through the view tag.
 */
package com.pellemex.zuzuapp.content.adapter;

import android.widget.TextView;

class CityViewHolder {
	TextView catalogView;
	TextView titleView;
}
