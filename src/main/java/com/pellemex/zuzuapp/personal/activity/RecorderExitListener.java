/*
 * Dialog button handler that just finishes the recorder screen. Unlike the discard handler, it
 * leaves any output file on disk.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.content.DialogInterface;

class RecorderExitListener implements DialogInterface.OnClickListener {

	final RecorderVideo recorder;

	RecorderExitListener(RecorderVideo recorderVideo) {
		recorder = recorderVideo;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		recorder.finish();
	}

}
