/*
 * Populates the detail screen's two lists from one response. Each element of the "dcredit" array
 * becomes a BuinessBean, and each element of the "tags" array becomes an ImpressBean; both are
 * decoded with the screen's Gson instance. Only after both loops are the adapters built and
 * attached, so the views show nothing until the whole body has parsed. The loading dialog is
 * dismissed on both success and failure.
 */
package com.pellemex.zuzuapp.content.activity;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.content.adapter.BusinessAdapter;
import com.pellemex.zuzuapp.content.adapter.ImpressAdapter;
import com.pellemex.zuzuapp.content.domain.BuinessBean;
import com.pellemex.zuzuapp.content.domain.ImpressBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BuinessDetailInitCallback extends RequestCallBack<String> {
	final BuinessDiscuzzDetail detail;

	BuinessDetailInitCallback(BuinessDiscuzzDetail buinessDiscuzzDetail) {
		this.detail = buinessDiscuzzDetail;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		detail.loadingDialog.dismissLoading();
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		detail.loadingDialog.dismissLoading();
		Log.e("TAG", responseInfo.result);
		try {
			JSONObject obj = JsonUtils.parseDataObject(responseInfo.result);
			// getJSONArray throws if the key is absent. The catch below then shows "数据异常", and any
			// beans already added stay in the lists with no adapter attached.
			JSONArray array1 = obj.getJSONArray("dcredit");
			for (int i = 0; i < array1.length(); i++) {
				// Each element is read back as a string and handed to Gson, so an element must
				// itself be a JSON object or string that Gson can map.
				BuinessBean bean = detail.gson.fromJson(array1.getString(i), BuinessBean.class);
				detail.buinesses.add(bean);
			}
			JSONArray array2 = obj.getJSONArray("tags");
			for (int i = 0; i < array2.length(); i++) {
				ImpressBean bean = detail.gson.fromJson(array2.getString(i), ImpressBean.class);
				detail.impresses.add(bean);
			}
			// The impress adapter is kept on the screen for later use, while the business adapter
			// is created inline with the constant 1.
			detail.impressAdapter = new ImpressAdapter(detail.impresses,
					detail);
			detail.impressList.setAdapter(new BusinessAdapter(detail.buinesses,
					detail, 1));
			detail.impressGrid.setAdapter(detail.impressAdapter);

		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtils.show(detail.getApplicationContext(), "数据异常");
		} catch (ErroeMessageException e) {
			e.printStackTrace();
			ToastUtils.show(detail.getApplicationContext(), e.getMessage());
		}

	}
}
