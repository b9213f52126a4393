/*
 * Scrolls the city list to the section for a chosen index letter.
 */
package com.pellemex.zuzuapp.content.activity;

import com.pellemex.zuzuapp.common.view.TextCallback;

class CitySectionListener implements TextCallback {
	  final ChooseCity city;

	   CitySectionListener(ChooseCity city) {
	      this.city = city;
	   }

	   @Override
	   public void onTextChosen(String text) {
	      // Only the first character is used; -1 means no section starts with it, so the list
	      // stays put.
	      int itemPos = this.city.cityAdapter.getPositionForSection(text.charAt(0));
	      if(itemPos != -1) {
	         this.city.listCity.setSelection(itemPos);
	      }

	   }
	}
