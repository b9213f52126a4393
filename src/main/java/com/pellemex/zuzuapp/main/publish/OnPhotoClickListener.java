/*
 * Callback through which a photo row reports a click together with its adapter position.
 */
package com.pellemex.zuzuapp.main.publish;

import android.view.View;

interface OnPhotoClickListener {
	void onClick(View v, int position);
}
