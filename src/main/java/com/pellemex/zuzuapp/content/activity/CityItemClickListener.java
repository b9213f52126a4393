/*
 * Finishes the city picker with the tapped city as its result, unless that city is already
 * selected, in which case only a toast appears and the picker stays open.
 */
package com.pellemex.zuzuapp.content.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pellemex.zuzuapp.common.domain.CityBean;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

class CityItemClickListener implements AdapterView.OnItemClickListener {
	  final ChooseCity city;

	   CityItemClickListener(ChooseCity city) {
	      this.city = city;
	   }

	   @Override
	   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	      // Items come from whichever adapter is current, full or filtered, so the position maps
	      // to the list on screen.
	      CityBean cityBean = (CityBean) this.city.cityAdapter.getItem(position);
	      // Any index other than -1 means the area name is already found in selectedCity.
	      if(city.selectedCity.indexOf(cityBean.getAreaName()) != -1) {
	         ToastUtils.show(this.city.getApplicationContext(), "该城市已选择");
	      } else {
	         Intent it = new Intent();
	         it.putExtra("cityName", cityBean.getAreaName());
	         it.putExtra("cityId", cityBean.get_id());
	         // The chosen name and id travel back as "cityName" and "cityId".
	         this.city.setResult(Activity.RESULT_OK, it);
	         city.finish();
	      }

	   }
	}
