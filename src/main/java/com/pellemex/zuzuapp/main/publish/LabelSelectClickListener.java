/*
 * Click handler that opens NLabelSelectActivity from the rent page for a result, tagged with
 * request code 69 for RentFragment's result handling.
 */
package com.pellemex.zuzuapp.main.publish;

import android.content.Intent;
import android.view.View;

import com.pellemex.zuzuapp.main.activity.NLabelSelectActivity;

class LabelSelectClickListener implements View.OnClickListener {
	final RentFragment page;

	LabelSelectClickListener(RentFragment fragment) {
		page = fragment;
	}

	@Override
	public void onClick(View arg0) {
		page.startActivityForResult(new Intent(page.getActivity(),
				NLabelSelectActivity.class), 69);
	}
}
