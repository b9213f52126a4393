/*
 * Fills GiveGiftActivity from the gift-list response. The data object supplies zzb, kept as
 * coinCount and shown in the header text, and an array of gifts. Each gift is parsed with Gson
 * into GiftBean and appended to the activity's gifts before a new GiftAdapter is bound to the
 * grid. JSON errors show a data-error toast, and ErroeMessageException shows its own message.
 */
package com.pellemex.zuzuapp.personal.zuzugift;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.personal.adapter.GiftAdapter;
import com.pellemex.zuzuapp.personal.domain.GiftBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GiveGiftLoadCallback extends RequestCallBack<String> {
	final GiveGiftActivity activity;

	GiveGiftLoadCallback(final GiveGiftActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		// The loading dialog is dismissed first on both paths, so it closes even when the request
		// fails.
		activity.loadingDialog.dismissLoading();
		ToastUtils.show(activity.getApplicationContext(), "网络请求失败！");
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		activity.loadingDialog.dismissLoading();
		Log.e("TAG", arg0.result);
		try {
			JSONObject data = JsonUtils.parseDataObject(arg0.result);
			activity.coinCount = data.getInt("zzb");
			activity.zuzuCoinText.setText("租租币：" + activity.coinCount);
			JSONArray giftArray = data.getJSONArray("gifts");
			for (int i = 0; i < giftArray.length(); i++) {
				GiftBean s = activity.gson.fromJson(giftArray.getString(i),
						GiftBean.class);
				// Gifts are appended, never cleared here, so a second successful load adds them
				// again.
				activity.gifts.add(s);
			}
			// The adapter is built only after every gift parses. If parsing fails partway, no new
			// adapter is set.
			activity.giftAdapter = new GiftAdapter(activity.gifts, activity);
			activity.giftGrid.setAdapter(activity.giftAdapter);
		} catch (JSONException e) {
			ToastUtils.show(activity.getApplicationContext(), "数据错误");
			e.printStackTrace();
		} catch (ErroeMessageException e) {
			e.printStackTrace();
			ToastUtils.show(activity.getApplicationContext(), e.getMessage());
		}
	}
}
