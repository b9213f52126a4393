/*
 * Shows the activity's dialog when a grid item is tapped, but only if no photo paths exist yet or
 * the tap hits the slot just after them.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.view.View;
import android.widget.AdapterView;

class AddDynamicItemClickListener implements AdapterView.OnItemClickListener {
final AddDynamic activity;

AddDynamicItemClickListener(AddDynamic addDynamic) {
	activity=addDynamic;
}

@Override
public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
	if (activity.photoPaths.size() == 0) {
		activity.dialog.show();
	}else if (arg2 == activity.photoPaths.size() ) {
		activity.dialog.show();
	}
}
}
