/*
 * Opens the discussion screen for an answer row clicked in PersonMyAnswerActivity.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class AnswerItemClickListener implements AdapterView.OnItemClickListener {

	AnswerItemClickListener(PersonMyAnswerActivity act){
		this.activity=act;
	}

	PersonMyAnswerActivity activity;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// The position indexes activity.asks directly, so the rows must keep that list's order.
		// The row's getaId() is sent as the "aid" extra.
		activity.startActivity(new Intent(activity, PersonMyDicussActivity.class).putExtra("aid", activity.asks.get(position).getaId()));
	}
}
