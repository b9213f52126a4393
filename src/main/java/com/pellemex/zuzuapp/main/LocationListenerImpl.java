/*
 * Baidu location listener for MainActivity: a usable fix is stored globally, may update
 * activity.city and is sent to the server.
 */
package com.pellemex.zuzuapp.main;

import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.utils.NetUtils;

/**
 * 定位结果：保存经纬度和城市，并上传到服务器
 */
class LocationListenerImpl implements BDLocationListener {
	final MainActivity activity;

	LocationListenerImpl(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// A null result or any of the four listed error types returns early, keeping the last
		// stored location.
		if (location == null || location.getLocType() == BDLocation.TypeCriteriaException
				|| location.getLocType() == BDLocation.TypeNetWorkException
				|| location.getLocType() == BDLocation.TypeServerError
				|| location.getLocType() == BDLocation.TypeOffLineLocationFail) {
			return;
		}
		GlobalApplication.getInstance().setLocation(location.getLatitude(), location.getLongitude());
		// An empty city keeps the previous value of activity.city.
		if (!TextUtils.isEmpty(location.getCity())) {
			activity.city = location.getCity();
		}
		// updateLocation takes longitude first, the reverse of setLocation's argument order.
		NetUtils.updateLocation(location.getLongitude(), location.getLatitude());
	}
}
