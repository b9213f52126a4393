/*
 * Holds a single TextView reference for a row; nothing here sets it.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.widget.TextView;

class TextHolder{
	TextView textView;
}
