/*
 * Handles the top bar's cancel action in XiaoZuActivity. It asks for confirmation before emptying
 * push messages, or only shows a toast when none are loaded.
 */
package com.pellemex.zuzuapp.chat.activity;

import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.common.view.CancelListener;

class ClearPushClickListener implements CancelListener {
	final XiaoZuActivity activity;

	ClearPushClickListener(XiaoZuActivity xiaozuactivity) {
		this.activity = xiaozuactivity;
	}

	@Override
	public void onCancel() {
		if (activity.messages != null && !activity.messages.isEmpty()) {
			activity.loadingDialog.showConfirmDialog("是否清空所有推送消息",
					new ClearPushConfirmListener(this));
		} else {
			ToastUtils.show(activity, "目前还没有推送消息可以清空");
		}
	}
}
