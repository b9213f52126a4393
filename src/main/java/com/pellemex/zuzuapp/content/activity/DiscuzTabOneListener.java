/*
 * Selects the first discussion tab: textAdvice and lineDevice get the highlight colour, the other
 * tab is greyed, deviceSelected is cleared and loadInterestingDiscuss is called.
 */
package com.pellemex.zuzuapp.content.activity;

import android.view.View;

import com.weiyao.zuzuapp.R;

class DiscuzTabOneListener implements View.OnClickListener {
	  final DiscuzDetailList discuzList;

	   DiscuzTabOneListener(DiscuzDetailList discuzList) {
	      this.discuzList = discuzList;
	   }

	   @Override
	   public void onClick(View v) {
		   this.discuzList.textAdvice.setTextColor(this.discuzList.getResources().getColor(R.color.blue_bg));
		   this.discuzList.textInteresting.setTextColor(this.discuzList.getResources().getColor(R.color.text_color_grey));
		   this.discuzList.lineDevice.setBackgroundResource(R.color.blue_bg);
		   this.discuzList.lineInteresting.setBackgroundResource(R.color.default_line);
		   // The flag is set before loading, so an adapter built when the reply arrives reads
		   // false.
		   this.discuzList.deviceSelected = false;
		   this.discuzList.loadInterestingDiscuss();
	   }
	}
