/*
 * Dialog button handler that closes the video recorder screen by calling finish, without deleting
 * the output file.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.content.DialogInterface;

class RecorderCancelListener implements DialogInterface.OnClickListener {

	final RecorderVideo recorder;

	RecorderCancelListener(RecorderVideo recorderVideo) {
		recorder = recorderVideo;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		recorder.finish();
	}

}
