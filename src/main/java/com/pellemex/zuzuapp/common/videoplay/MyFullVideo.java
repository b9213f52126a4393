/*
 * Fullscreen playback screen: initView hides the status bar, creates a screen wake lock and sets
 * up the play view at full display size with a back button, using the video and preview URLs
 * passed in the intent. The callback set in initListener finishes the activity when the shrink
 * control is tapped. The wake lock is held only while the screen is resumed, and playback pauses
 * when the screen leaves the foreground. Destroying the screen frees the shared player.
 */
package com.pellemex.zuzuapp.common.videoplay;

import android.os.PowerManager;
import android.view.View;
import android.view.WindowManager;

import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;

public class MyFullVideo extends BaseActivity {

	private MyVideoPlayView playView;
	private PowerManager powerManager = null;
	private PowerManager.WakeLock wakeLock = null;

	@Override
	protected void initView() {
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		powerManager = (PowerManager) getSystemService(POWER_SERVICE);
		wakeLock = this.powerManager.newWakeLock(
				PowerManager.FULL_WAKE_LOCK, "My Lock");

		playView = (MyVideoPlayView) findViewById(R.id.fullvideo_videoplay);
		playView.updateScreenSize();
		playView.showBackButton();
		playView.setVideo(getIntent().getStringExtra("videoUrl"), 0, getIntent().getStringExtra("imgUrl"));
	}

	@Override
	protected void initListener() {
		playView.setPlaybackCallback(new FullVideoExitListener(this));
	}

	@Override
	protected void loadData() {
	}

	@Override
	public void click(View v) {
		
	}
	
	@Override
	protected void onDestroy() {
		playView = null;
		MediaPlayerHolder.releasePlayer();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		playView.pause();
		super.onPause();
		
		if (wakeLock.isHeld()) {
			try {
				wakeLock.release();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		if (!wakeLock.isHeld()) {
			try {
				wakeLock.acquire();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_my_full_video;
	}

}
