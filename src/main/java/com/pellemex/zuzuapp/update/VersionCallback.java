/*
 * Handles the version-check response. A failed request, or a server version not above the
 * installed one, sends an empty message with the fail what code. A newer version records the
 * reminder time and shows a confirmation dialog with the intro text or a default prompt.
 */
package com.pellemex.zuzuapp.update;

import android.text.TextUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class VersionCallback extends RequestCallBack<String> {
	final UpdateChecker checker;

	VersionCallback(UpdateChecker checker) {
		super();
		this.checker = checker;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		checker.handler.sendEmptyMessage(checker.failWhat);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		// 更新内容和连接
		checker.versionInfo = checker.parseVersionInfo(responseInfo.result);
		if (checker.versionInfo.getVersionCode() > checker.getVersionCode(checker.context)) {
			String msg = TextUtils.isEmpty(checker.versionInfo.getIntro()) ? "有更高版本，是否更新?" : checker.versionInfo
					.getIntro();
			checker.preferences.putLong2("lastremind_update", Long.valueOf(System.currentTimeMillis()));
			checker.dialog.showNormalDialog("", msg, new UpdateDialogListener(this), false);
		} else {
			checker.handler.sendEmptyMessage(checker.failWhat);
		}
	}
}
