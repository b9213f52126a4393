/*
 * Opens NMyMeetOrder with type 1 from the personal fragment, but only for a logged-in user;
 * without a token it opens phone login instead.
 */
package com.pellemex.zuzuapp.main.publish;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.personal.activity.NMyMeetOrder;
import com.pellemex.zuzuapp.verficenter.PhoneLoginActivity;

class MeetOrderOrLoginListener implements android.view.View.OnClickListener{
	
	final PersonalFragment fragment;

	MeetOrderOrLoginListener(PersonalFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// A null or empty token counts as logged out. OpenMeetOrderListener opens the same screen
		// with type 2 and no such check.
		if (TextUtils.isEmpty(GlobalApplication.getInstance().getToken())) {
			fragment.startActivity(new Intent(fragment.getActivity(), PhoneLoginActivity.class));
		}else {
			fragment.startActivity(new Intent(fragment.getActivity(), NMyMeetOrder.class).putExtra("type", 1));
		}
	}
	
}
