/*
 * Told the position of a tab after its selected state has been toggled.
 */
package com.pellemex.zuzuapp.personal.adapter;

public interface TabSelectListener {
	public void onItemSelected(int position);
}
