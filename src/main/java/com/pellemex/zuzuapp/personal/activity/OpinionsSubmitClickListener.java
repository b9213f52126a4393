/*
 * Delegates the submit button's click to OpinionsActivity.submitOpinion.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.view.View;

class OpinionsSubmitClickListener implements View.OnClickListener {

	OpinionsSubmitClickListener(OpinionsActivity act){
		this.activity=act;
	}

	OpinionsActivity activity;

	@Override
	public void onClick(View v) {
		activity.submitOpinion();
	}
}
