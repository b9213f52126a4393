/*
 * Returns the dialog to its idle look whenever it closes: state 0, the start prompt, both buttons
 * visible, and any recording or playback stopped.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.content.DialogInterface;
import android.view.View;

import com.weiyao.zuzuapp.R;

class RecordDismissListener implements DialogInterface.OnDismissListener {
final AnswerRecordDialog dialog;

RecordDismissListener(AnswerRecordDialog answerRecordDialog) {
	dialog=answerRecordDialog;
}

@Override
public void onDismiss(DialogInterface arg0) {
	// Resetting to 0 makes the next icon tap start a brand-new recording.
	dialog.state = 0;
	dialog.timerText.setText("点击开始录音");
	dialog.cancelView.setVisibility(View.VISIBLE);
	dialog.sureView.setVisibility(View.VISIBLE);
	dialog.recordIcon.setImageResource(R.drawable.img_click_record_voice);
	dialog.recorder.stopRecord();
	dialog.recorder.stopPlay();
}
}
