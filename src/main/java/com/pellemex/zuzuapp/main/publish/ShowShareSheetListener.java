/*
 * Builds and shows a new ShareDialog on every click, with no state kept between clicks.
 */
package com.pellemex.zuzuapp.main.publish;

import android.view.View;

import com.pellemex.zuzuapp.common.view.ShareDialog;

class ShowShareSheetListener implements android.view.View.OnClickListener{
	
	final  PersonalFragment fragment;

	ShowShareSheetListener(PersonalFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		new ShareDialog(fragment.getActivity()).show();	
	}
}
