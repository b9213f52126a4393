/*
 * Opens SettingActivity with request code 5, so its result returns to the personal fragment's
 * onActivityResult.
 */
package com.pellemex.zuzuapp.main.publish;

import android.content.Intent;
import android.view.View;

import com.pellemex.zuzuapp.personal.activity.SettingActivity;

class OpenSettingListener implements android.view.View.OnClickListener{
	final PersonalFragment  fragment;

	OpenSettingListener(PersonalFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.startActivityForResult(new Intent(fragment.getActivity(), SettingActivity.class),5);	
	}

	
}
