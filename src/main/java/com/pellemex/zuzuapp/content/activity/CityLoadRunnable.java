/*
 * Reads hot cities and all cities from cityDao, then posts message 0 so CityHandler decides on the
 * handler's thread whether to show them or load the list.
 */
package com.pellemex.zuzuapp.content.activity;

class CityLoadRunnable implements Runnable {
	  final ChooseCity city;

	   CityLoadRunnable(ChooseCity city) {
	      this.city = city;
	   }

	   @Override
	   public void run() {
	      this.city.hotCities = this.city.cityDao.getHotCities();
	      this.city.cityList = this.city.cityDao.getAllCities();
	      this.city.handler.sendEmptyMessage(0);
	   }
	}
