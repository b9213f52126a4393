/*
 * Fills MyGiftActivity from the response. The price text shows txMoney divided by 100. Each
 * giftInfo entry is parsed into GifNumBean, appended to gifts, and its gift_count is added to
 * giftCount before the total is shown and a GifAdapter is bound. JSON or server errors toast their
 * message; network failures do nothing.
 */
package com.pellemex.zuzuapp.personal.zuzugift;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.personal.adapter.GifAdapter;
import com.pellemex.zuzuapp.personal.domain.GifNumBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MyGiftLoadCallback extends RequestCallBack<String> {
	final MyGiftActivity activity;

	MyGiftLoadCallback(final MyGiftActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {

	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		Log.e("TAG", arg0.result);
		try {
			JSONObject data = JsonUtils.parseDataObject(arg0.result);
			// The double division keeps fractions: a txMoney of 1250 displays as 12.5.
			activity.priceText.setText((data.getDouble("txMoney") / 100) + "");
			JSONArray giftAray = data.getJSONArray("giftInfo");
			for (int i = 0; i < giftAray.length(); i++) {
				GifNumBean obj = activity.gson.fromJson(
						giftAray.getString(i), GifNumBean.class);
				activity.gifts.add(obj);
				// giftCount is not reset here, so it keeps growing across loads, matching gifts.
				// MyGiftSendListener forwards this total.
				activity.giftCount = activity.giftCount
						+ obj.getGift_count();
			}
			activity.numText.setText("礼物数量("
					+ activity.giftCount + ")个");
			Log.e("TAG", giftAray.length() + "");
			activity.giftAdapter = new GifAdapter(
					activity.gifts, activity);
			activity.giftList.setAdapter(activity.giftAdapter);

		} catch (JSONException | ErroeMessageException e) {
			e.printStackTrace();
			ToastUtils.show(activity.getApplicationContext(), e.getMessage());
		}
	}
}
