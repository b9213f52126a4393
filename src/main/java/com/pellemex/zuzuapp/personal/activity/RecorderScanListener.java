/*
 * Media-scanner client that registers a finished recording. Once connected, it scans outputPath as
 * video. When the scan completes, it disconnects, hides the progress dialog, and returns the path,
 * duration and content URI to the caller with RESULT_OK before finishing.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.pellemex.zuzuapp.common.utils.DateUtils;

class RecorderScanListener implements MediaScannerConnection.MediaScannerConnectionClient {

	final RecorderVideo recorder;

	RecorderScanListener(RecorderVideo recorderVideo) {
		recorder = recorderVideo;
	}

	@Override
	public void onMediaScannerConnected() {
		recorder.mediaScanner.scanFile(recorder.outputPath, "video/*");
	}

	@Override
	public void onScanCompleted(String path, Uri uri) {
		Log.d("RecorderVideoActivity", "scanner completed");
		recorder.mediaScanner.disconnect();
		recorder.progressDialog.dismiss();
		Intent data = new Intent();
		data.putExtra("path", path);
		// The on-screen timer text is converted with DateUtils.timeToMinutes, and the result is
		// multiplied by 1000 for the dur extra.
		data.putExtra("dur", DateUtils.timeToMinutes(recorder.timeText.getText().toString()) * 1000);
		data.putExtra("uri", uri);
		recorder.setResult(Activity.RESULT_OK, data);
		recorder.finish();
	}

}
