/*
 * Opens the profile of the author of a tapped comment row. It reads the clicked position from the
 * screen's buinesses list.
 */
package com.pellemex.zuzuapp.content.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pellemex.zuzuapp.content.domain.BuinessBean;

class BuinessDetailItemClickListener implements AdapterView.OnItemClickListener {
	final BuinessDicuzzDetail detail;

	BuinessDetailItemClickListener(BuinessDicuzzDetail buinessDicuzzDetail) {
		this.detail = buinessDicuzzDetail;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// anonymous entries do not open the author's page
		if (detail.buinesses.get(position).getAnonymous() != 1) {
			// Passes the author's uId as the "id" extra expected by BuinessSkillActivity.
			detail.startActivity(new Intent(
					detail,
					BuinessSkillActivity.class).putExtra("id",
					detail.buinesses.get(position).getuId()));
		}
	}
}
