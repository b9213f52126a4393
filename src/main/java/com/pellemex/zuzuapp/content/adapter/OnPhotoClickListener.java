/*
 * Callback through which a photo item reports a click on a view together with the item's adapter
 * position.
 */
package com.pellemex.zuzuapp.content.adapter;

import android.view.View;

public interface OnPhotoClickListener {
	public void onClick(View v,int position);
}
