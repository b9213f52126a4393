/*
 * Keeps a label's flag and the activity's extraFlag count of selected labels in step with that
 * row's checkbox.
 */
package com.pellemex.zuzuapp.content.paycenter;

import android.widget.CompoundButton;

import com.pellemex.zuzuapp.common.utils.ToastUtils;

class LabelCheckListener implements CompoundButton.OnCheckedChangeListener {

	final LabelAdapter adapter;
	
	LabelCheckListener(LabelAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	private final int position;
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The early return also stops a rejected check from being counted twice. After the fourth
		// check the flag is still false, and setChecked(false) re-enters here with false equal to
		// false, so extraFlag stays at 3.
		if (isChecked == adapter.activity.labels.get(position).isFlag()) {
			return;
		}
		if (isChecked) {
			// at most three labels may be selected
			if (adapter.activity.extraFlag == 3) {
				ToastUtils.show(adapter.activity.getApplicationContext(), "最多只能选择三个标签");
				buttonView.setChecked(false);
				return;
			}
			adapter.activity.extraFlag += 1;
		} else {
			adapter.activity.extraFlag -= 1;
		}
		adapter.activity.labels.get(position).setFlag(isChecked);
	}

}
