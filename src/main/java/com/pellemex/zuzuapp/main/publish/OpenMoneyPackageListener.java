/*
 * Opens MoneyPackegeActivity from the personal fragment with no extras, no login check and no
 * result expected back.
 */
package com.pellemex.zuzuapp.main.publish;

import android.content.Intent;
import android.view.View;

import com.pellemex.zuzuapp.content.paycenter.MoneyPackegeActivity;

class OpenMoneyPackageListener implements android.view.View.OnClickListener{
	
	final PersonalFragment fragment;

	OpenMoneyPackageListener(PersonalFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.startActivity(new Intent(fragment.getActivity(), MoneyPackegeActivity.class));
		
	}
	
}
