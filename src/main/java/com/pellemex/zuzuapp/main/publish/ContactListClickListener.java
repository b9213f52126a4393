/*
 * Click handler for the personal page that opens ContactListActivity with a plain explicit intent.
 * It does not ask for a result and skips the login check that PersonalFragment.gotoActivity
 * performs.
 */
package com.pellemex.zuzuapp.main.publish;

import android.content.Intent;
import android.view.View;

import com.pellemex.zuzuapp.personal.activity.ContactListActivity;

class ContactListClickListener implements View.OnClickListener {
	final PersonalFragment fragment;

	ContactListClickListener(PersonalFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(View arg0) {
		fragment.startActivity(new Intent(fragment.getActivity(),
				ContactListActivity.class));
	}
}
