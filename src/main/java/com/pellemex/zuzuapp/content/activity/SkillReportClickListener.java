/*
 * Click handler that opens the report screen for the viewed user, reading the id from the loaded
 * profile and passing it as "userID".
 */
package com.pellemex.zuzuapp.content.activity;

import android.content.Intent;
import android.view.View;

import com.pellemex.zuzuapp.personal.activity.ReportActivity;

class SkillReportClickListener implements View.OnClickListener {
	final BuinessSkillActivity activity;

	SkillReportClickListener(BuinessSkillActivity buinessSkillActivity) {
		this.activity = buinessSkillActivity;
	}

	@Override
	public void onClick(View view) {
		activity.startActivity(new Intent(activity,
				ReportActivity.class).putExtra("userID",
				Integer.valueOf(activity.infoBean.getUser()
						.get_id())));
	}
}
