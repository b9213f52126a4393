/*
 * Stores the tapped item's position in GiveGiftActivity.selectedIndex and logs it. The click
 * changes no view, so only code that later reads that field sees the selection.
 */
package com.pellemex.zuzuapp.personal.zuzugift;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class GiveGiftItemClickListener implements AdapterView.OnItemClickListener {
	final GiveGiftActivity activity;

	GiveGiftItemClickListener(final GiveGiftActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Log.e(activity.tag, "onItemClick-->" + position);
		activity.selectedIndex = position;
		
	}
}
