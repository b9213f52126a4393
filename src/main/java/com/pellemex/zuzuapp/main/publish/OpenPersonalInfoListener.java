/*
 * Opens MyPersonlPrwInfo for a logged-in user, or phone login when the stored token is null or
 * empty.
 */
package com.pellemex.zuzuapp.main.publish;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.personal.activity.MyPersonlPrwInfo;
import com.pellemex.zuzuapp.verficenter.PhoneLoginActivity;

class OpenPersonalInfoListener implements android.view.View.OnClickListener{
	final  PersonalFragment fragment;

	OpenPersonalInfoListener(PersonalFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (TextUtils.isEmpty(GlobalApplication.getInstance().getToken())) {
			fragment.startActivity(new Intent(fragment.getActivity(), PhoneLoginActivity.class));
		}else {
			// Request code 101 routes the result back to the personal fragment's onActivityResult,
			// which sees nothing from the login branch.
			fragment.startActivityForResult(new Intent(fragment.getActivity(), MyPersonlPrwInfo.class),101);
		}
	}
	
}
