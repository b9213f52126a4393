/*
 * Caches the single label view of a tab cell, stored as the cell's tag.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.widget.TextView;

class TabHolder {
	TextView label;
}
