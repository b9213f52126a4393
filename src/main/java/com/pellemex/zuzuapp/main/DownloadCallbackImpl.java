/*
 * Callback for the ad image file download started from SplashActivity.
 */
package com.pellemex.zuzuapp.main;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import java.io.File;

/**
 * 广告图片下载完成后保存其路径，下次启动时显示
 */
class DownloadCallbackImpl extends RequestCallBack<File> {
	final SplashActivity activity;

	DownloadCallbackImpl(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// A failed download is only logged, so any path stored earlier stays in place and nothing
		// is shown to the user.
		LogUtils.e("onFailure-->" + msg);
	}

	@Override
	public void onSuccess(ResponseInfo<File> responseInfo) {
		activity.prefs.putString2("WELCOMEIMGPATH", responseInfo.result.getPath());
	}
}
