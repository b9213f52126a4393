/*
 * Opens the city chooser with request code 0, so its result is delivered back to the square
 * fragment's onActivityResult.
 */
package com.pellemex.zuzuapp.main.publish;

import android.content.Intent;
import android.view.View;

import com.pellemex.zuzuapp.content.activity.ChooseCity;

class ChooseCityListener implements android.view.View.OnClickListener{
	
	
	final SquareFragment host;

	ChooseCityListener(SquareFragment fragment) {
		this.host = fragment;
	}

	@Override
	public void onClick(View view) {
		host.startActivityForResult(new Intent(host.getActivity(), ChooseCity.class), 0);
	}
}
