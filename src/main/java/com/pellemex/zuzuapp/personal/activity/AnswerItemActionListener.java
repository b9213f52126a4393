package com.pellemex.zuzuapp.personal.activity;

import com.pellemex.zuzuapp.personal.adapter.AskActionListener;

class AnswerItemActionListener implements AskActionListener {

	AnswerItemActionListener(PersonMyAnswerActivity act){
		this.activity=act;
	}

	PersonMyAnswerActivity activity;

	@Override
	public void onListenClick(int position) {
		// State 1 marks the row as pending until the player's onStart moves it to 2.
		activity.answerList.get(position).setPlayState(1);
		activity.answerAdapter.notifyDataSetChanged();
		activity.voicePlayer.play(position, activity.answerList.get(position).getVoice(), activity.playCallback);
	}

	@Override
	public void onAnswerClick(int position) {
		// A new dialog is built on each tap, bound to this row's question id. Touches outside it
		// do not dismiss it.
		activity.answerDialog = new AnswerRecordDialog(activity, activity.answerList.get(position).getqId());
		activity.answerDialog.setCanceledOnTouchOutside(false);
		activity.answerDialog.setSubmitListener(new AnswerReplyCallback(this));
		activity.answerDialog.show();
	}
}
