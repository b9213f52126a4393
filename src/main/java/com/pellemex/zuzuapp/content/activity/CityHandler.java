/*
 * Receives the signal that cities were read from local storage and either shows them or falls back
 * to loading the list.
 */
package com.pellemex.zuzuapp.content.activity;

import android.os.Handler;
import android.os.Message;

class CityHandler extends Handler {
	final ChooseCity city;

	   CityHandler(ChooseCity city) {
	      this.city = city;
	   }

	   @Override
	   public void handleMessage(Message msg) {
	      switch(msg.what) {
	      case 0:
	         // With a null or empty list, loadCityList is called instead of showing nothing.
	         if(this.city.cityList != null && city.cityList.size() > 0) {
	            this.city.showCities();
	         } else {
	            this.city.loadCityList();
	         }
	      default:
	      }
	   }
	}
