/*
 * Opens PersonMyAnswerActivity from the personal fragment with no extras, no login check and no
 * result expected back.
 */
package com.pellemex.zuzuapp.main.publish;

import android.content.Intent;
import android.view.View;

import com.pellemex.zuzuapp.personal.activity.PersonMyAnswerActivity;

class OpenMyAnswerListener implements android.view.View.OnClickListener{
	final  PersonalFragment fragment;

	OpenMyAnswerListener(PersonalFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.startActivity(new Intent(fragment.getActivity(), PersonMyAnswerActivity.class));
	}
	
}
