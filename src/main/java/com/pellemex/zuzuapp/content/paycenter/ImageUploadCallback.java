/*
 * Handles the reply to an image upload started from BuinessVerfiActivity. On success the response
 * data is read as a JSON array, its first element is added to the activity's image path list, and
 * the photo adapter is told to redraw. A network failure, a parse error or a server error each
 * produce a toast, and every path dismisses the loading dialog.
 */
package com.pellemex.zuzuapp.content.paycenter;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;

class ImageUploadCallback extends RequestCallBack<String> {

	@Override
	public void onFailure(HttpException error, String msg) {
		ToastUtils.show(activity.getApplicationContext(), "网络请求失败！");
		activity.loadingDialog.dismissLoading();
	}

	final BuinessVerfiActivity activity;
	
	ImageUploadCallback(BuinessVerfiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		activity.loadingDialog.dismissLoading();
		try {
			String result = JsonUtils.parseDataString(arg0.result);
			JSONArray json = new JSONArray(result);
			// Only index 0 is used. An empty array makes getString throw JSONException, and its
			// message is shown as a toast with no path added.
			activity.imagePaths.add(json.getString(0));
			activity.photoAdapter.notifyDataSetChanged();
		} catch (JSONException e) {
			ToastUtils.show(activity.getApplicationContext(), e.getMessage());
			e.printStackTrace();
		} catch (ErroeMessageException e) {
			ToastUtils.show(activity.getApplicationContext(), e.getMessage());
			e.printStackTrace();
		}
	}

}
