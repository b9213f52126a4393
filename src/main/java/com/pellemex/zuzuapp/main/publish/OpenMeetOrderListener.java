/*
 * Opens NMyMeetOrder with type 2 and no login check, unlike MeetOrderOrLoginListener, which uses
 * type 1 after checking the token.
 */
package com.pellemex.zuzuapp.main.publish;

import android.content.Intent;
import android.view.View;

import com.pellemex.zuzuapp.personal.activity.NMyMeetOrder;

class OpenMeetOrderListener implements android.view.View.OnClickListener{
	final  PersonalFragment fragment;

	OpenMeetOrderListener(PersonalFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.startActivity(new Intent(fragment.getActivity(), NMyMeetOrder.class).putExtra("type", 2));
	}
}
