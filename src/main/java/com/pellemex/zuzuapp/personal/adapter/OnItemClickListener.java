/*
 * Callback that SelectedImageViewHolder invokes with the clicked view and position.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.view.View;

public interface OnItemClickListener {
	public void onItemClick(View view,int position);
}
