/*
 * Both outcomes dismiss the loading state of activity.alertDialog. Success clears isConflict, and
 * failure wipes the stored user and token.
 */
package com.pellemex.zuzuapp.main;

import android.content.Intent;

import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.utils.ResultListener;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.verficenter.PhoneLoginActivity;

/**
 * 帐号冲突后自动重新登录：失败则清除登录信息并打开登录页
 */
class AutoLoginListener implements ResultListener {
	final MainActivity activity;

	AutoLoginListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object data) {
		activity.alertDialog.dismissLoading();
		activity.isConflict = false;
	}

	@Override
	public void onFailure(Object data) {
		activity.alertDialog.dismissLoading();
		GlobalApplication.getInstance().setUser(null);
		GlobalApplication.getInstance().setToken(null);
		// data may be null, and then no toast is shown; otherwise its toString() is the message.
		if (data != null) {
			ToastUtils.show(activity.getApplicationContext(), data.toString());
		}
		// Switches to tab 0 before opening the login screen, so coming back from login lands on
		// that tab.
		activity.selectTab(0);
		activity.startActivity(new Intent(activity, PhoneLoginActivity.class));
	}
}
