/*
 * Records one video with the camera from Camera.open() and MediaRecorder. surfaceCreated opens the
 * camera and preview, and the record button toggles between startRecording and stopRecording; the
 * camera passes to the recorder with unlock and comes back with lock. After a stop, a dialog
 * offers save (a media scan through RecorderScanListener), re-record or cancel. Each choice goes
 * to a small listener class that calls back into these methods. Shared state is camera,
 * mediaRecorder, recording and outputPath, and surfaceDestroyed and onDestroy release both
 * devices.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.common.utils.CameraSizeComparator;
import com.pellemex.zuzuapp.common.utils.CameraUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * 录制视频：最长20秒，录完后确认使用则扫描进媒体库，并返回 path、dur、uri
 */
public class RecorderVideo extends BaseActivity implements SurfaceHolder.Callback {

	@ViewInject(R.id.recorder_surfaceview)
	private SurfaceView surfaceView;

	/** 录制时长 */
	@ViewInject(R.id.recorder_chronometer)
	Chronometer timeText;

	/** 开始/停止录制 */
	@ViewInject(R.id.recorder_btn_record)
	private Button recordButton;

	private SurfaceHolder surfaceHolder;
	private Camera camera;
	private MediaRecorder mediaRecorder;
	/**
	 * Stays null when the camera lists no preview sizes, and the recorder then keeps its default
	 * size.
	 */
	private Camera.Size videoSize;
	/**
	 * True only between a successful start() and the next stopRecording; click, onPause and
	 * onBackPressed all branch on it.
	 */
	private boolean recording;

	/** 视频文件路径 */
	String outputPath;
	MediaScannerConnection mediaScanner;
	ProgressDialog progressDialog;

	private final String tag = "RecorderVideoActivity";

	@Override
	protected int getLayoutId() {
		return R.layout.layout_recorder_video;
	}

	@Override
	protected void initView() {
		// Checked before the surface callback is registered, so finish() runs without ever opening
		// the camera.
		if (!CameraUtils.isSdCardMounted()) {
			ToastUtils.show(getApplicationContext(), "SD卡不存在，不能录制视频");
			finish();
			return;
		}
		surfaceHolder = surfaceView.getHolder();
		surfaceHolder.addCallback(this);
	}

	@Override
	protected void initListener() {
		timeText.setOnChronometerTickListener(new RecorderTickListener(this));
	}

	@Override
	protected void loadData() {

	}

	@Override
	public void click(View v) {
		switch (v.getId()) {
		case R.id.recorder_btn_record:
			if (recording) {
				stopRecording();
			} else {
				startRecording();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			openCamera();
		} catch (Exception e) {
			Log.e(tag, "open camera failed", e);
			showErrorDialog();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		releaseRecorder();
		releaseCamera();
	}

	/**
	 * 打开摄像头并预览，录制尺寸取支持的最小预览尺寸
	 */
	private void openCamera() throws Exception {
		// Opens a camera only when none is held, so a second call reconfigures the same camera.
		if (camera == null) {
			camera = Camera.open();
		}
		// Rotates only the preview; the saved file gets its rotation from setOrientationHint(90)
		// in startRecording.
		camera.setDisplayOrientation(90);
		List<Camera.Size> sizes = CameraUtils.getPreviewSizes(camera);
		if (sizes != null && sizes.size() > 0) {
			// Sorts the list in place; the first element under CameraSizeComparator becomes the
			// recording size.
			Collections.sort(sizes, new CameraSizeComparator());
			videoSize = sizes.get(0);
		}
		camera.setPreviewDisplay(surfaceHolder);
		camera.startPreview();
	}

	/**
	 * 开始录制
	 */
	private void startRecording() {
		try {
			if (camera == null) {
				openCamera();
			}
			// The name carries the current time in milliseconds, so each take writes a new file in
			// the external storage root.
			outputPath = new File(Environment.getExternalStorageDirectory(),
					"video_" + System.currentTimeMillis() + ".mp4").getPath();
			// The camera must be unlocked before setCamera so MediaRecorder can use it;
			// releaseRecorder locks it again.
			camera.unlock();
			mediaRecorder = new MediaRecorder();
			mediaRecorder.setCamera(camera);
			// MediaRecorder needs this order: sources, output format, encoders and size, output
			// file, then prepare and start. Reordering these calls makes them throw
			// IllegalStateException.
			mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
			mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
			mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
			mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
			if (videoSize != null) {
				mediaRecorder.setVideoSize(videoSize.width, videoSize.height);
			}
			mediaRecorder.setOrientationHint(90);
			mediaRecorder.setOutputFile(outputPath);
			mediaRecorder.setPreviewDisplay(surfaceHolder.getSurface());
			mediaRecorder.prepare();
			mediaRecorder.start();
		} catch (Exception e) {
			// Any failure releases the recorder, which also relocks the camera, and leaves
			// recording false, so the button and chronometer stay unchanged.
			Log.e(tag, "start recording failed", e);
			releaseRecorder();
			showErrorDialog();
			return;
		}
		recording = true;
		recordButton.setText("停止");
		// The base is reset to now, so the chronometer counts from zero for each take.
		timeText.setBase(SystemClock.elapsedRealtime());
		timeText.start();
	}

	/**
	 * 停止录制，并询问是否使用该视频
	 */
	void stopRecording() {
		// Guards against a second stop, for example from onPause after the button already stopped
		// the take.
		if (!recording) {
			return;
		}
		recording = false;
		timeText.stop();
		recordButton.setText("录制");
		try {
			// MediaRecorder.stop throws RuntimeException when no valid data was recorded, for
			// example when stopped right after starting; the partial file is then deleted.
			mediaRecorder.stop();
		} catch (RuntimeException e) {
			Log.e(tag, "stop recording failed", e);
			releaseRecorder();
			new File(outputPath).delete();
			showErrorDialog();
			return;
		}
		releaseRecorder();
		// setCancelable(false) forces a choice among the three buttons, each mapped to its own
		// listener.
		new AlertDialog.Builder(this).setMessage("是否使用该视频？")
				.setPositiveButton("确定", new RecorderSaveListener(this))
				.setNeutralButton("重新录制", new RecorderResetListener(this))
				.setNegativeButton("取消", new RecorderCancelListener(this))
				.setCancelable(false).show();
	}

	/**
	 * 放弃当前视频，重新开始录制
	 */
	void resetRecording(View view) {
		// Drops any leftover recorder and deletes the previous take before startRecording picks a
		// new path.
		releaseRecorder();
		if (outputPath != null) {
			File outFile = new File(outputPath);
			if (outFile.exists()) {
				outFile.delete();
			}
		}
		recording = false;
		startRecording();
	}

	/**
	 * 使用该视频：扫描进媒体库，完成后返回结果（RecorderScanListener）
	 */
	void saveVideo() {
		// The dialog and connection are kept in fields, which the scan listener can reach through
		// this activity.
		progressDialog = ProgressDialog.show(this, null, "处理中...");
		mediaScanner = new MediaScannerConnection(this, new RecorderScanListener(this));
		// connect() returns at once; the scan and the result are handled in the listener's
		// callbacks.
		mediaScanner.connect();
	}

	private void showErrorDialog() {
		new AlertDialog.Builder(this).setMessage("录制视频失败")
				.setPositiveButton("重试", new RecorderRetryListener(this))
				.setNegativeButton("退出", new RecorderExitListener(this))
				.setCancelable(false).show();
	}

	/**
	 * 释放录制器，并把摄像头交还给本页预览
	 */
	private void releaseRecorder() {
		// lock() runs only when a recorder existed, because the camera is unlocked only for a
		// recorder.
		if (mediaRecorder != null) {
			mediaRecorder.release();
			mediaRecorder = null;
			if (camera != null) {
				camera.lock();
			}
		}
	}

	private void releaseCamera() {
		if (camera != null) {
			// camera is set to null after release, so openCamera opens a fresh one next time.
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	@Override
	public void onBackPressed() {
		// Asks before leaving while a take is running or once a file path exists; Cancel passes a
		// null listener, which only closes the dialog.
		if (recording || outputPath != null) {
			new AlertDialog.Builder(this).setMessage("是否放弃录制的视频？")
					.setPositiveButton("确定", new RecorderDiscardListener(this))
					.setNegativeButton("取消", null).show();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Leaving the screen stops an active take, which also brings up the "use this video"
		// dialog.
		if (recording) {
			stopRecording();
		}
	}

	@Override
	protected void onDestroy() {
		// The recorder goes first because releaseRecorder calls camera.lock, which needs the
		// camera still held.
		releaseRecorder();
		releaseCamera();
		super.onDestroy();
	}
}
