/*
 * Maps the checked rent-type radio button to a priceType code and a unit label on the rent price
 * item. Only 元/单 (101) calls showSetting, while 元/小时, 元/天 and 元/半天 (102, 103, 104) call
 * hideSetting; unknown ids change nothing.
 */
package com.pellemex.zuzuapp.main.publish;

import android.widget.RadioGroup;

import com.weiyao.zuzuapp.R;

class RentTypeChangeListener implements RadioGroup.OnCheckedChangeListener {

	final RentFragment page;

	RentTypeChangeListener(RentFragment fragment) {
		page = fragment;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkId) {
		switch (checkId) {
		case R.id.rg_rent_yuan:
			page.rentPriceItem.setUnit("元/单");
			page.priceType = 101;
			page.showSetting();
			break;
		case R.id.rg_rent_hour:
			page.priceType = 102;
			page.hideSetting();
			page.rentPriceItem.setUnit("元/小时");
			break;
		case R.id.rg_rent_day:
			page.priceType = 103;
			page.hideSetting();
			page.rentPriceItem.setUnit("元/天");
			break;
		case R.id.rg_rent_halfday:
			page.priceType = 104;
			page.hideSetting();
			page.rentPriceItem.setUnit("元/半天");
			break;
		}
	}
}
