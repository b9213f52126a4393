/*
 * Chronometer tick handler that stops recording once the displayed time reads exactly 00:20, which
 * caps how long a clip runs.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.util.Log;
import android.widget.Chronometer;

class RecorderTickListener implements Chronometer.OnChronometerTickListener {

	final RecorderVideo recorder;

	RecorderTickListener(RecorderVideo recorderVideo) {
		recorder = recorderVideo;
	}

	@Override
	public void onChronometerTick(Chronometer chronometer) {
		Log.e("RecorderVideoActivity", "onChronometerTick-->" + chronometer.getDrawingTime());
		// Compares the formatted text, so the limit depends on the chronometer showing time as
		// mm:ss.
		if (chronometer.getText().toString().equals("00:20")) {
			recorder.stopRecording();
		}
	}

}
