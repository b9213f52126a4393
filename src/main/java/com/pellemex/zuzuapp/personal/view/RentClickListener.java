/*
 * Forwards a click on a rent item's unit field to that item's choseCallback, and skips it when
 * none is set.
 */
package com.pellemex.zuzuapp.personal.view;

import android.view.View;

class RentClickListener implements View.OnClickListener{
	final PersonalRentItem item;
	RentClickListener(PersonalRentItem item) {
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if(item.choseCallback != null){
			item.choseCallback.onChose();
		}
	}

}
