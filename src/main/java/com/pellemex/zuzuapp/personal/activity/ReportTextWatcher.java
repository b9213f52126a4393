/*
 * Caps the report text at maxDescLength characters and shows how many are left after each edit.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 举报原因输入：最多 maxDescLength 个字，显示剩余字数
 */
class ReportTextWatcher implements TextWatcher {
	final ReportActivity activity;

	ReportTextWatcher(ReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() > activity.maxDescLength) {
			// Deleting inside afterTextChanged fires this watcher again; the second pass finds the
			// length within the cap and only updates the counter. For example, with a cap of 200,
			// pasting 205 characters cuts the last 5 and shows 0.
			s.delete(activity.maxDescLength, s.length());
		}
		activity.reportNoText.setText(String.valueOf(activity.maxDescLength - s.length()));
	}
}
