/*
 * Behaves the same as RecorderResetListener: it dismisses the dialog, then calls
 * resetRecording(null) so that recording can start again.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.content.DialogInterface;

class RecorderRetryListener implements DialogInterface.OnClickListener {

	final RecorderVideo recorder;

	RecorderRetryListener(RecorderVideo recorderVideo) {
		recorder = recorderVideo;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		recorder.resetRecording(null);
	}

}
