/*
 * Confirmation callback for a long-pressed care row. On confirm it passes that row's id to the
 * activity's confirmFollow, and cancel does nothing.
 */
package com.pellemex.zuzuapp.personal.activity;

import com.pellemex.zuzuapp.common.view.DialogCallback;

class DeleteConfirmCallback implements DialogCallback {
	final MyCareItemLongClickListener parent;
private final int position;

DeleteConfirmCallback(MyCareItemLongClickListener myCareItemLongClickListener,
		int position) {
	parent=myCareItemLongClickListener;
	this.position=position;
}

@Override
public void onConfirm(Object obj) {
	// The row is looked up by the stored position at confirm time, not at press time.
	parent.activity.confirmFollow(parent.activity.items.get(position).get_id());
}

@Override
public void cancel() {
}
}
