/*
 * When playback finishes, sets state 2 so the next icon tap (state 3) plays the recording again,
 * and shows the recorded icon.
 */
package com.pellemex.zuzuapp.personal.activity;

import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.common.utils.PlayCompleteCallback;

class RecordStateListener implements PlayCompleteCallback {
final AnswerRecordDialog dialog;

RecordStateListener(AnswerRecordDialog answerRecordDialog) {
	dialog=answerRecordDialog;
}

@Override
public void onPlayComplete() {
	dialog.state = 2;
	dialog.recordIcon.setImageResource(R.drawable.img_recorded);
}
}
