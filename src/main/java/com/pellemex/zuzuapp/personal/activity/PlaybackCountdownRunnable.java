/*
 * Ticks once a second during playback, counting playbackSeconds down and showing the value as
 * 00:SS.
 */
package com.pellemex.zuzuapp.personal.activity;

import com.weiyao.zuzuapp.R;

class PlaybackCountdownRunnable implements Runnable {
final AnswerRecordDialog dialog;

PlaybackCountdownRunnable(AnswerRecordDialog answerRecordDialog) {
	dialog=answerRecordDialog;
}

@Override
public void run() {
	dialog.playbackSeconds--;
	if (dialog.playbackSeconds > 0) {
		dialog.handler.postDelayed(this, 1000);
	} else {
		// At zero it sets state 4, so the next icon tap (state 5, which is odd) starts playback
		// again. The countdown is also reset to the full recorded length.
		dialog.state = 4;
		dialog.playbackSeconds = dialog.seconds;
		dialog.recordIcon.setImageResource(R.drawable.img_recorded);
		dialog.recorder.stopPlay();
	}
	if (dialog.playbackSeconds < 10) {
		dialog.timerText.setText("00:0" + dialog.playbackSeconds);
	} else {
		dialog.timerText.setText("00:" + dialog.playbackSeconds);
	}
}
}
