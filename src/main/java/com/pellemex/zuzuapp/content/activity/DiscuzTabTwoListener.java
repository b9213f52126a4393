/*
 * Mirrors the first tab listener: highlights textInteresting and lineInteresting, greys the other
 * tab, sets deviceSelected and calls loadDeviceDiscuss.
 */
package com.pellemex.zuzuapp.content.activity;

import android.view.View;

import com.weiyao.zuzuapp.R;

class DiscuzTabTwoListener implements View.OnClickListener {
	 final DiscuzDetailList discuzList;

	   DiscuzTabTwoListener(DiscuzDetailList discuzList) {
	      this.discuzList = discuzList;
	   }

	   @Override
	   public void onClick(View v) {
		   this.discuzList.textAdvice.setTextColor(this.discuzList.getResources().getColor(R.color.text_color_grey));
		   this.discuzList.textInteresting.setTextColor(this.discuzList.getResources().getColor(R.color.blue_bg));
		   this.discuzList.lineDevice.setBackgroundResource(R.color.default_line);
		   this.discuzList.lineInteresting.setBackgroundResource(R.color.blue_bg);
		   // Setting the flag before the load means an adapter built from the reply sees true.
		   this.discuzList.deviceSelected = true;
		   this.discuzList.loadDeviceDiscuss();
	   }
	}
