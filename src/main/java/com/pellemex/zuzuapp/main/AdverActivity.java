/*
 * Shows a full-screen advert image with a countdown skip button, then opens MainActivity.
 * AdverTimerHandler handles two delayed messages: a one-shot exit after four seconds, and a
 * one-second tick that lowers secondsLeft and relabels the button. Skip and image taps go to
 * separate listener classes that receive this activity. The handler reads the package-visible
 * jumped flag, and a true value cancels the timed exit.
 */
package com.pellemex.zuzuapp.main;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;

public class AdverActivity extends BaseActivity {
	@ViewInject(R.id.iv_pic)
	private ImageView adPicView;
	@ViewInject(R.id.btn_passadv)
	Button skipButton;
	
	/**
	 * Starts at 3. With ticks at 1, 2 and 3 seconds, the label goes 3 to 2 to 1, and the third
	 * tick opens MainActivity before the 4000 ms exit would fire.
	 */
	int secondsLeft=3;
	boolean jumped=false;
	Handler timerHandler=new AdverTimerHandler(this);

	@Override
	protected int getLayoutId() {
		return R.layout.layout_adver_activity;
	}

	@Override
	protected void initView() {
		com.bumptech.glide.Glide.with(this)
				.load(prefs.getString("WELCOMEIMGPATH"))
				.error(R.drawable.img_guide01).into(adPicView);
		
		skipButton.setVisibility(View.VISIBLE);
		skipButton.setText(secondsLeft + "秒跳过");
		// Both messages are queued together, so the button shows 3 right away and the tick chain
		// starts one second later.
		timerHandler.sendEmptyMessageDelayed(0, 4000);
		timerHandler.sendEmptyMessageDelayed(1, 1000);
	}

	@Override
	protected void loadData() {

	}

	@Override
	protected void initListener() {
		skipButton.setOnClickListener(new AdverSkipClickListener(this));
		adPicView.setOnClickListener(new AdverImageClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// CommonWebViewActivity returns back=true when it was opened with isAdv, so leaving that
		// page goes on to MainActivity instead of back to the advert.
		if (requestCode == 100
				&& data.getBooleanExtra("back", false) == true) {
			startActivity(new Intent(this,MainActivity.class));
			finish();
		}
	}

	@Override
	public void click(View v) {
		
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears both pending messages, so neither can start MainActivity or touch the button
		// after the activity has been destroyed.
		timerHandler.removeCallbacksAndMessages(null);
	};
}
