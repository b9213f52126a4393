/*
 * Positive button of RecorderVideo's "use this video" dialog: it closes the dialog, then calls
 * saveVideo, which shows a progress dialog while the scan runs.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.content.DialogInterface;

class RecorderSaveListener implements DialogInterface.OnClickListener {
	final RecorderVideo recorder;

	RecorderSaveListener(RecorderVideo recorderVideo) {
		recorder = recorderVideo;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Keeps the recorded file: it is scanned into the media store, then returned to the caller.
		dialog.dismiss();
		recorder.saveVideo();
	}
}
