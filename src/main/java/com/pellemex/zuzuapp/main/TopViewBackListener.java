/*
 * Title-bar back listener for CommonWebViewActivity; it only sets a result and does not finish the
 * activity itself.
 */
package com.pellemex.zuzuapp.main;

import android.app.Activity;
import android.content.Intent;

import com.pellemex.zuzuapp.common.view.CancelListener;

/**
 * 标题栏返回（随后关闭页面）：从广告打开时带回 back，让启动页进入主页
 */
class TopViewBackListener implements CancelListener {
	final CommonWebViewActivity activity;

	TopViewBackListener(CommonWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {
		// Other pages set no result, which leaves the default RESULT_CANCELED.
		if (activity.getIntent().getBooleanExtra("isAdv", false)) {
			activity.setResult(Activity.RESULT_OK, new Intent().putExtra("back", true));
		}
	}
}
