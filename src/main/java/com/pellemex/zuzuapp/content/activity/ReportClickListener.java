/*
 * Opens ReportActivity for the viewed user, passing their id from infoBean as the "userID" extra.
 */
package com.pellemex.zuzuapp.content.activity;

import android.content.Intent;
import android.view.View;

import com.pellemex.zuzuapp.personal.activity.ReportActivity;

class ReportClickListener implements View.OnClickListener {
	 final BuinessVerfiDetailActivity activity;

	   ReportClickListener(BuinessVerfiDetailActivity activity) {
	      this.activity = activity;
	   }

	   @Override
	   public void onClick(View v) {
	    // Integer.valueOf parses the string id, so infoBean must be loaded and its user id must be
	    // numeric.
	    this.activity.startActivity((new Intent(this.activity, ReportActivity.class)).putExtra("userID", Integer.valueOf(this.activity.infoBean.getUser().get_id())));
	   }
	}
