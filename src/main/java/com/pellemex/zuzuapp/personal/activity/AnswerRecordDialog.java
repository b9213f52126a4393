/*
 * Screen-wide dialog anchored to the bottom that records a voice answer, takes a price, and hands
 * both to a submit listener. The dialog holds the shared state: the tap-driven state counter, the
 * recorded and playback seconds, the file name and the views. Separate listener and runnable
 * classes read and change that state. The record and playback timers are posted on the dialog's
 * handler and tick once a second. Views are bound before the listeners are set, because those
 * listeners attach to the views.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.common.utils.VoiceRecordPlayer;

public class AnswerRecordDialog extends Dialog {

	Context context;
	EditText priceEdit;
	TextView cancelView, sureView, timerText;
	/**
	 * Each tap on the record icon advances state, and dismissal resets it to 0. The field seconds
	 * holds the recorded length, and playbackSeconds holds the countdown shown during playback.
	 */
	int answerId, seconds, playbackSeconds, state;
	String recordName;
	ImageView recordIcon;
	AnswerSubmitListener submitListener;
	Handler handler = new Handler();
	Runnable recordTimer = new RecordCountUpRunnable(this);
	Runnable playbackTimer = new PlaybackCountdownRunnable(this);
	VoiceRecordPlayer recorder;

	public AnswerRecordDialog(Context context, int answerId) {
		super(context, R.style.dialog_share);
		this.setContentView(R.layout.layout_myanswer_dialog);
		WindowManager.LayoutParams params = this.getWindow().getAttributes();
		params.width = context.getResources().getDisplayMetrics().widthPixels;
		this.getWindow().setAttributes(params);
		this.getWindow().setGravity(Gravity.BOTTOM);

		recorder = VoiceRecordPlayer.getInstance();
		this.context = context;
		this.answerId = answerId;
		bindViews();
		setListeners();
	}

	private void setListeners() {
		sureView.setOnClickListener(new SureClickListener(this));
		recordIcon.setOnClickListener(new RecordClickListener(this));
		this.setOnDismissListener(new RecordDismissListener(this));
		recorder.setPlayListener(new RecordStateListener(this));
		cancelView.setOnClickListener(new CancelClickListener(this));
	}

	private void bindViews() {
		priceEdit = (EditText) findViewById(R.id.et_price);
		timerText = (TextView) findViewById(R.id.tv_say);
		recordIcon = (ImageView) findViewById(R.id.iv_record);
		cancelView = (TextView) findViewById(R.id.tv_cancel);
		sureView = (TextView) findViewById(R.id.tv_sure);
	}

	/**
	 * A null listener is ignored and the current one stays in place.
	 */
	public void setSubmitListener(AnswerSubmitListener listener) {
		if (listener != null) {
			this.submitListener = listener;
		}
	}

}
