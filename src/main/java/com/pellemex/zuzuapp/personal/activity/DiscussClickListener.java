package com.pellemex.zuzuapp.personal.activity;

import android.content.Intent;
import android.view.View;

import com.pellemex.zuzuapp.content.activity.BuinessDiscuzzDetail;

class DiscussClickListener implements View.OnClickListener {

	DiscussClickListener(MyPersonlPrwInfo act){
		this.activity=act;
	}

	MyPersonlPrwInfo activity;

	@Override
	public void onClick(View v) {
		// infoBean and its user must already be loaded, since both are dereferenced here.
		activity.startActivity(new Intent(activity, BuinessDiscuzzDetail.class).putExtra("jId", activity.infoBean.getUser().get_id()));
	}
}
