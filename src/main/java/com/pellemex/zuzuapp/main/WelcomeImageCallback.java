/*
 * Handles the welcome-ad info reply for SplashActivity. The parsed data object supplies the ad's
 * link and image url, and the image url is passed to activity.downloadApk for download.
 */
package com.pellemex.zuzuapp.main;

import android.text.TextUtils;
import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 欢迎页广告：记下广告链接，并下载广告图片供下次启动显示
 */
class WelcomeImageCallback extends RequestCallBack<String> {
	final SplashActivity activity;

	WelcomeImageCallback(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		Log.e(activity.logTag, "welcomeImg failed-->" + msg);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		try {
			JSONObject data = JsonUtils.parseDataObject(responseInfo.result);
			// A null data object leaves adUrl as it was and starts no download.
			if (data != null) {
				// optString gives an empty string for a missing link, and the splash ad image then
				// ignores clicks.
				activity.adUrl = data.optString("link");
				String imageUrl = data.optString("url");
				if (!TextUtils.isEmpty(imageUrl)) {
					activity.downloadApk(imageUrl);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ErroeMessageException e) {
			Log.e(activity.logTag, "welcomeImg-->" + e.getMessage());
		}
	}
}
