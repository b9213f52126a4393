/*
 * Receives the recorded answer from AnswerRecordDialog, uploads it through the activity, then
 * closes the dialog.
 */
package com.pellemex.zuzuapp.personal.activity;

class AnswerReplyCallback implements AnswerSubmitListener {

	AnswerReplyCallback(AnswerItemActionListener oc){
		this.onReply=oc;
	}

	AnswerItemActionListener onReply;

	@Override
	public void submit(String qid, String url, int length, int type) {
		// The question id arrives as a String, and Integer.valueOf throws NumberFormatException
		// for non-numeric text.
		onReply.activity.uploadAnswer(length, Integer.valueOf(qid), type, url);
		onReply.activity.answerDialog.dismiss();
	}
}
