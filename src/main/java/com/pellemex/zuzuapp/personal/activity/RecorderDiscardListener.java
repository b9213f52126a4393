/*
 * Dialog button handler that deletes the recorder's output file, when a path is set and the file
 * exists, and then finishes the recorder screen.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.content.DialogInterface;

import java.io.File;

class RecorderDiscardListener implements DialogInterface.OnClickListener {

	final RecorderVideo recorder;

	RecorderDiscardListener(RecorderVideo recorderVideo) {
		recorder = recorderVideo;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (recorder.outputPath != null) {
			File outFile = new File(recorder.outputPath);
			if (outFile.exists()) {
				outFile.delete();
			}
		}
		recorder.finish();
	}

}
