/*
 * Dialog button handler that dismisses the dialog first and then asks the recorder to reset its
 * recording through resetRecording(null).
 */
package com.pellemex.zuzuapp.personal.activity;

import android.content.DialogInterface;

class RecorderResetListener implements DialogInterface.OnClickListener {

	final RecorderVideo recorder;

	RecorderResetListener(RecorderVideo recorderVideo) {
		recorder = recorderVideo;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		recorder.resetRecording(null);
	}

}
