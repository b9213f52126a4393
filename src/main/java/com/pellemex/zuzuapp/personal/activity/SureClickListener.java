/*
 * Checks the price and, once a recording name exists, passes the price, full file path under the
 * external storage zuzu folder, recorded length and answer id to the submit listener.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import com.pellemex.zuzuapp.common.utils.ToastUtils;

class SureClickListener implements View.OnClickListener {
final AnswerRecordDialog dialog;

SureClickListener(AnswerRecordDialog answerRecordDialog) {
	dialog=answerRecordDialog;
}

@Override
public void onClick(View arg0) {
	// The price must be one to three digits with a value from 1 to 100. For example, "050" passes
	// as 50, while "0" and "101" fail.
	if (!dialog.priceEdit.getText().toString().trim().matches("[0-9]{1,3}")
			|| Integer.valueOf(dialog.priceEdit.getText().toString().trim()) < 1
			|| Integer.valueOf(dialog.priceEdit.getText().toString().trim()) > 100) {
		ToastUtils.show(dialog.context, "请输入1~100的金额");
	} else if (!TextUtils.isEmpty(dialog.recordName)) {
		dialog.submitListener.submit(dialog.priceEdit.getText().toString().trim(),
				Environment.getExternalStorageDirectory() + "/zuzu/" + dialog.recordName, dialog.seconds,
				dialog.answerId);
	}
}
}
