/*
 * Turns a dialog's cancel callback into a retry: cancelling resubmits the report through the
 * activity's submitReport.
 */
package com.pellemex.zuzuapp.chat.activity;

import com.pellemex.zuzuapp.common.view.CancelListener;

/**
 * 重新提交实现类
 *
 */
class ChatReportRetryAction implements CancelListener {

	final ChatReportActivity activity;
	
	ChatReportRetryAction(ChatReportActivity activity){
		this.activity = activity;
	}

	@Override
	public void onCancel() {
		activity.submitReport();
	}
}
