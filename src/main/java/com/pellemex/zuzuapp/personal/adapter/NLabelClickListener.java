/*
 * Completes the picker: sets RESULT_OK with the tapped label's sid and name as the extras "sid"
 * and "skill", then finishes the Activity, which the adapter's context must be.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class NLabelClickListener implements View.OnClickListener{
	
	private final int position;
	final NLabelAdapter adapter;
	
	NLabelClickListener(NLabelAdapter adap,int pos){
		this.adapter = adap;
		this.position = pos;
	}

	@Override
	public void onClick(View v) {
		((Activity) adapter.context).setResult(Activity.RESULT_OK,new Intent().putExtra("sid", adapter.labels.get(position).getSid()).putExtra("skill", adapter.labels.get(position).getSk()));
		((Activity) adapter.context).finish();
	}

}
