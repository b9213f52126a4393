/*
 * Closes the answer dialog when tapped, which triggers its dismiss listener and resets the
 * recording state.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
final AnswerRecordDialog dialog;

CancelClickListener(AnswerRecordDialog answerRecordDialog) {
	dialog=answerRecordDialog;
}

@Override
public void onClick(View arg0) {
	dialog.dismiss();
}
}
