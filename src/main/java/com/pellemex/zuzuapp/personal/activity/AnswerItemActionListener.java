/*
 * Handles the listen and answer buttons on rows of PersonMyAnswerActivity's ask list by reading
 * and writing the activity's asks, adapter, voice player and answer dialog directly.
 */
package com.pellemex.zuzuapp.personal.activity;

import com.pellemex.zuzuapp.personal.adapter.AskActionListener;

class AnswerItemActionListener implements AskActionListener {

	AnswerItemActionListener(PersonMyAnswerActivity act){
		this.activity=act;
	}

	PersonMyAnswerActivity activity;

	@Override
	public void onListenClick(int position) {
		// Play state 1 is set at click time, before any audio starts. VoicePlayCallback later
		// moves the row to 2 on start and back to 0 at the end.
		activity.asks.get(position).setPlayState(1);
		activity.adapter.notifyDataSetChanged();
		activity.voicePlayer.playFromUrl(position, activity.asks.get(position).getVoice(), activity.playListener);
	}

	@Override
	public void onAnswerClick(int position) {
		activity.answerDialog = new AnswerRecordDialog(activity, activity.asks.get(position).getqId());
		activity.answerDialog.setCanceledOnTouchOutside(false);
		// The reply callback reaches the activity through this listener's activity field.
		activity.answerDialog.setSubmitListener(new AnswerReplyCallback(this));
		activity.answerDialog.show();
	}
}
