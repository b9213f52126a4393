/*
 * Filters the city list as the search text changes, setting a new CityAdapter on the list each
 * time.
 */
package com.pellemex.zuzuapp.content.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.pellemex.zuzuapp.common.domain.CityBean;
import com.pellemex.zuzuapp.content.adapter.CityAdapter;

class CitySearchWatcher implements TextWatcher {
	 final ChooseCity city;

	   CitySearchWatcher(ChooseCity city) {
	      this.city = city;
	   }

	   @Override
	   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	   }

	   @Override
	   public void onTextChanged(CharSequence s, int start, int before, int count) {
		   // The delete icon is shown on any change, even when the text becomes empty.
		   this.city.imgDelete.setVisibility(View.VISIBLE);
	   }

	   @Override
	   public void afterTextChanged(Editable s) {
		  // Until cityList is loaded, typing leaves the list alone.
		  if(this.city.cityList != null) {
	         String key = this.city.editCondition.getText().toString().toLowerCase();
	         // Empty text restores the full list together with hot cities.
	         if(key.isEmpty()) {
			 this.city.cityAdapter = new CityAdapter(this.city.cityList,
					 this.city, this.city.hotCities);
			 this.city.listCity.setAdapter(this.city.cityAdapter);
	         } else {
			 // filteredCities is reused, so it is cleared first. A city matches when its area name
			 // or spell name starts with the lowercased text, e.g. typing "BE" tests the prefix
			 // "be". The filtered adapter gets no hot cities.
			 this.city.filteredCities.clear();
	            int cities = this.city.cityList.size();

	            for(int i = 0; i < cities; ++i) {
	               if(this.city.cityList.get(i).getAreaName().startsWith(key)
	                     || this.city.cityList.get(i).getSpellName().startsWith(key)) {
				  this.city.filteredCities.add(this.city.cityList.get(i));
	               }
	            }

			this.city.cityAdapter = new CityAdapter(this.city.filteredCities,
					this.city, null);
			this.city.listCity.setAdapter(this.city.cityAdapter);
	         }

		  }
	   }
	}
