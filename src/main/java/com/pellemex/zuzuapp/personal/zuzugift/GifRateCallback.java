package com.pellemex.zuzuapp.personal.zuzugift;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.personal.adapter.GifPositAdapter;
import com.pellemex.zuzuapp.personal.domain.GifRateBean;

/**
 * Handles the conversion-ratio response: it parses the ratio, builds the gift list adapter from
 * the activity's numBeans and that ratio, attaches the adapter and then registers a
 * GiftMoneyUpdater on it. On failure nothing happens, so the list stays without an adapter.
 */
class GifRateCallback extends RequestCallBack<String>{
	final GifPositActivity activity;

	GifRateCallback(GifPositActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		activity.rateBean = activity.gson.fromJson(responseInfo.result,
				GifRateBean.class);
		activity.rateAdapter = new GifPositAdapter(activity.numBeans, activity,activity.rateBean);
		activity.positList.setAdapter(activity.rateAdapter);
		activity.rateAdapter.setListener(new GiftMoneyUpdater(this));
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		
	}

}
