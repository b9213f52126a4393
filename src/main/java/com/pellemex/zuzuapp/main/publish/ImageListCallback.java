/*
 * Receives the reply to a rent-page image upload and always dismisses the loading dialog first. On
 * success it appends the first path in the returned array to photoPaths and refreshes the adapter;
 * on failure it shows a toast.
 */
package com.pellemex.zuzuapp.main.publish;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;

class ImageListCallback extends RequestCallBack<String> {
	final RentFragment page;

	ImageListCallback(RentFragment fragment) {
		page = fragment;
	}

	@Override
	public void onFailure(HttpException exception, String message) {
		ToastUtils.show(page.getActivity(), message);
		page.loadingDialog.dismissLoading();
		Log.e("TAG", "mm" + message);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		page.loadingDialog.dismissLoading();
		Log.e("TAG", responseInfo.result);
		try {
			// Only element 0 of the parsed array is kept. An empty array or non-array data throws
			// JSONException, and parseDataString can throw ErroeMessageException; either one ends
			// in a toast with no photo added.
			JSONArray array = new JSONArray(JsonUtils.parseDataString(responseInfo.result));
			page.photoPaths.add(array.getString(0));
			page.photoAdapter.notifyDataSetChanged();
		} catch (JSONException e) {
			ToastUtils.show(page.getActivity(), e.getMessage());
			e.printStackTrace();
		} catch (ErroeMessageException e) {
			ToastUtils.show(page.getActivity(), e.getMessage());
			e.printStackTrace();
		}

	}
}
