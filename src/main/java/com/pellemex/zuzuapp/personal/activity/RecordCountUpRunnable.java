/*
 * Ticks once a second while recording, counting seconds up and showing the value as 00:SS. At 60
 * it stops rescheduling, stops the recorder, shows a toast and brings the buttons back.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.view.View;

import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

class RecordCountUpRunnable implements Runnable {
final AnswerRecordDialog dialog;

RecordCountUpRunnable(AnswerRecordDialog answerRecordDialog) {
	dialog=answerRecordDialog;
}

@Override
public void run() {
	dialog.seconds++;
	// State is not advanced here, so the next icon tap still takes the stop-recording branch, with
	// seconds at 60.
	if (dialog.seconds < 60) {
		dialog.handler.postDelayed(this, 1000);
	} else {
		ToastUtils.show(dialog.context, "最多只能录音60秒");
		dialog.cancelView.setVisibility(View.VISIBLE);
		dialog.sureView.setVisibility(View.VISIBLE);
		dialog.recordIcon.setImageResource(R.drawable.img_recorded);
		dialog.recorder.stopRecord();
	}
	if (dialog.seconds < 10) {
		dialog.timerText.setText("00:0" + dialog.seconds);
	} else {
		dialog.timerText.setText("00:" + dialog.seconds);
	}
}

}
