/*
 * Forwards the chosen report type to ChatReportActivity. The incoming intent is reused, so its
 * extras carry over, with "type" set to the chosen type's id. finish() then removes the picker
 * from the back stack.
 */
package com.pellemex.zuzuapp.chat.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ReportTypeItemClickListener implements AdapterView.OnItemClickListener {

	final SelectReportType activity;

	ReportTypeItemClickListener(SelectReportType activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = activity.getIntent();
        intent.setClass(activity.getApplicationContext(), ChatReportActivity.class);
        intent.putExtra("type", activity.reportTypes.get(position).getId());
        activity.startActivity(intent);
        activity.finish();
	}
}
