/*
 * A long press on a care row opens a confirm dialog that carries a DeleteConfirmCallback for that
 * position.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.view.View;
import android.widget.AdapterView;

class MyCareItemLongClickListener implements AdapterView.OnItemLongClickListener {
final MyCareAvtivity activity;

MyCareItemLongClickListener(MyCareAvtivity avtivity) {
	activity=avtivity;
}

@Override
public boolean onItemLongClick(AdapterView<?> arg0, View arg1, final int arg2, long arg3) {
	activity.loadingDialog.showNormalDialog("", "",
			new DeleteConfirmCallback(this,arg2), true);
	// Returning true consumes the long press, so no ordinary click follows it.
	return true;
}
}
