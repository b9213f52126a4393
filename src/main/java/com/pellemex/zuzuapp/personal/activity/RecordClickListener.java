/*
 * Advances the dialog's state by one on each tap of the record icon and acts on the new value.
 * Below 4, the value modulo 3 picks the step: 1 starts a fresh recording, 2 stops it, and 3 starts
 * playback. From 4 on, even values stop playback and odd values start it. Once a recording exists,
 * taps therefore alternate between stop and play until dismissal resets state to 0. Other classes
 * also set state directly: 2 on playback completion and 4 when the countdown ends.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.view.View;

import com.weiyao.zuzuapp.R;

class RecordClickListener implements View.OnClickListener {
final AnswerRecordDialog dialog;

RecordClickListener(AnswerRecordDialog answerRecordDialog) {
	dialog=answerRecordDialog;
}

@Override
public void onClick(View arg0) {
	// For example, starting from 0, the taps give 1 (record), 2 (stop), 3 (play), 4 (stop), 5
	// (play) and 6 (stop).
	dialog.state++;
	if (dialog.state < 4) {
		switch (dialog.state % 3) {
		case 0:
			if (dialog.seconds < 10) {
				dialog.timerText.setText("00:0" + dialog.seconds);
			} else {
				dialog.timerText.setText("00:" + dialog.seconds);
			}
			dialog.cancelView.setVisibility(View.VISIBLE);
			dialog.sureView.setVisibility(View.VISIBLE);
			dialog.recordIcon.setImageResource(R.drawable.img_recording);
			dialog.recorder.startPlay(dialog.recordName);
			dialog.handler.post(dialog.playbackTimer);
			break;
		case 1:
			// Each new recording restarts the count at zero and uses a name taken from the current
			// time in milliseconds.
			dialog.seconds = 0;
			if (dialog.seconds < 10) {
				dialog.timerText.setText("00:0" + dialog.seconds);
			} else {
				dialog.timerText.setText("00:" + dialog.seconds);
			}
			// The buttons are hidden while recording, so the price cannot be submitted
			// mid-recording.
			dialog.cancelView.setVisibility(View.GONE);
			dialog.sureView.setVisibility(View.GONE);
			dialog.recordIcon.setImageResource(R.drawable.img_recording);
			dialog.recordName = System.currentTimeMillis() + "";
			dialog.recorder.startRecord(dialog.recordName);
			dialog.handler.post(dialog.recordTimer);
			break;
		case 2:
			// Seeds the playback countdown with the recorded length, so the first play counts down
			// from it.
			dialog.playbackSeconds = dialog.seconds;
			if (dialog.seconds < 10) {
				dialog.timerText.setText("00:0" + dialog.seconds);
			} else {
				dialog.timerText.setText("00:" + dialog.seconds);
			}
			dialog.cancelView.setVisibility(View.VISIBLE);
			dialog.sureView.setVisibility(View.VISIBLE);
			dialog.recordIcon.setImageResource(R.drawable.img_recorded);
			dialog.recorder.stopRecord();
			dialog.handler.removeCallbacks(dialog.recordTimer);
			break;
		}
	} else {
		switch (dialog.state % 2) {
		case 0:
			// Stopping playback early also restores the countdown to the full length for the next
			// play.
			dialog.playbackSeconds = dialog.seconds;
			if (dialog.seconds < 10) {
				dialog.timerText.setText("00:0" + dialog.seconds);
			} else {
				dialog.timerText.setText("00:" + dialog.seconds);
			}
			dialog.recordIcon.setImageResource(R.drawable.img_recorded);
			dialog.recorder.stopPlay();
			dialog.handler.removeCallbacks(dialog.playbackTimer);
			break;
		case 1:
			if (dialog.seconds < 10) {
				dialog.timerText.setText("00:0" + dialog.seconds);
			} else {
				dialog.timerText.setText("00:" + dialog.seconds);
			}
			dialog.recordIcon.setImageResource(R.drawable.img_recording);
			dialog.recorder.startPlay(dialog.recordName);
			dialog.handler.post(dialog.playbackTimer);
			break;
		}
	}
}
}
