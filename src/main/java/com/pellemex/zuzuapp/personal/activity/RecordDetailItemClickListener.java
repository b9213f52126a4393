package com.pellemex.zuzuapp.personal.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pellemex.zuzuapp.main.activity.RecordDetailAcitivy;

class RecordDetailItemClickListener implements AdapterView.OnItemClickListener {

	RecordDetailItemClickListener(MyPersonlPrwInfo act){
		this.activity=act;
	}

	MyPersonlPrwInfo activity;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes infoBean.getLease() directly, so the list rows must keep the same
		// order as that list.
		activity.startActivity(new Intent(activity, RecordDetailAcitivy.class).putExtra("id", activity.infoBean.getLease().get(position).get_id()));
	}
}
