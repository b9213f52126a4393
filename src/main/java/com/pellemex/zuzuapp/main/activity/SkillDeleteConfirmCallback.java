/*
 * Dialog callback that runs RecordDetailAcitivy.delete() on confirm, reaching the activity through
 * the click listener that opened the dialog. Cancelling does nothing.
 */
package com.pellemex.zuzuapp.main.activity;

import com.pellemex.zuzuapp.common.view.DialogCallback;

class SkillDeleteConfirmCallback implements DialogCallback {

	 final SkillDeleteClickListener clickListener;
	SkillDeleteConfirmCallback(SkillDeleteClickListener clickListener) {
		this.clickListener = clickListener;
	}
	@Override
	public void onConfirm(Object obj) {
		this.clickListener.activity.delete();
	}
	@Override
	public void cancel() {
		
	}
}
