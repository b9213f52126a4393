/*
 * Click handler for the first-level list's last row: starts SpecilSkillActivity for a result with
 * request code 69, passing that row's sid as "sid". The adapter's context must be an Activity for
 * the cast to succeed.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pellemex.zuzuapp.main.activity.SpecilSkillActivity;

class FirstLabelSkillClickListener implements View.OnClickListener{
	
	private final int position;
	final FirstLabelAdapter adapter;
	
	FirstLabelSkillClickListener(FirstLabelAdapter adap,int pos){
		adapter = adap;
		position = pos;
	}

	@Override
	public void onClick(View v) {
		((Activity) adapter.context).startActivityForResult(new Intent(adapter.context, SpecilSkillActivity.class).putExtra("sid", adapter.labels.get(position).getSid()),69);
	}

}
