/*
 * Handles the HTTP reply for GifPositActivity. The activity closes only when JsonUtils.checkResult
 * accepts the result. A JSON error or a server-side ErroeMessageException instead toasts its
 * message and leaves the screen open. Network failures are ignored.
 */
package com.pellemex.zuzuapp.personal.zuzugift;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

import org.json.JSONException;

class GifPositCallback extends RequestCallBack<String> {
	final GifPositActivity activity;

	GifPositCallback(final GifPositActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		Log.e("TAG", arg0.result);
		try {
			JsonUtils.checkResult(arg0.result);
			activity.finish();
		} catch (JSONException | ErroeMessageException e) {
			e.printStackTrace();
			ToastUtils.show(activity.getApplicationContext(), e.getMessage());
		}

	}
}
