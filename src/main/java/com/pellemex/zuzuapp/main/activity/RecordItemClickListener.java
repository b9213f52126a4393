/*
 * Opens the rental record detail screen for the tapped row and passes that record's _id as the id
 * extra. The click position indexes the activity's records list directly, so list rows must line
 * up one to one with that list.
 */
package com.pellemex.zuzuapp.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pellemex.zuzuapp.main.domain.NRentRecordBean;

class RecordItemClickListener implements AdapterView.OnItemClickListener {
	/**
	 *  我的租赁记录
	 */
	final NRecordActivity activity;

	RecordItemClickListener(NRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		this.activity.startActivity(new Intent(this.activity, RecordDetailAcitivy.class).putExtra("id", this.activity.records.get(position).get_id()));
	}
}
