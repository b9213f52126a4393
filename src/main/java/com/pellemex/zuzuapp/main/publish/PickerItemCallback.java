/*
 * Applies the chosen schedule option to the rent page; cancelling changes nothing.
 */
package com.pellemex.zuzuapp.main.publish;

import com.pellemex.zuzuapp.common.view.DialogCallback;

class PickerItemCallback implements DialogCallback {
	final PickerClickListener parent;

	PickerItemCallback(PickerClickListener listener) {
		parent = listener;
	}

	@Override
	public void cancel() {
	}

	@Override
	public void onConfirm(Object index) {
		// The index must arrive as an Integer. settingItem shows the option's text and
		// scheduleTime is ten times the index; for example, index 3 gives 30.
		int pos = (Integer) index;
		parent.page.settingItem.setPrice(parent.page.scheduleOptions[pos]);
		parent.page.scheduleTime = pos * 10;
	}
}
