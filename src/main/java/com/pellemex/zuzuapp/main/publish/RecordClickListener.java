/*
 * Click handler that opens NRecordActivity from the rent page without requesting a result, so
 * nothing comes back to the page.
 */
package com.pellemex.zuzuapp.main.publish;

import android.content.Intent;
import android.view.View;

import com.pellemex.zuzuapp.main.activity.NRecordActivity;

class RecordClickListener implements View.OnClickListener {
	final RentFragment page;

	RecordClickListener(RentFragment fragment) {
		page = fragment;
	}

	@Override
	public void onClick(View v) {
		page.startActivity(new Intent(page.getActivity(),
				NRecordActivity.class));
	}
}
