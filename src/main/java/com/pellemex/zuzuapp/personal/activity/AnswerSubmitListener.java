package com.pellemex.zuzuapp.personal.activity;

public interface AnswerSubmitListener {
	/**
	 *
	 * @param price 金额
	 * @param recordPath 录音完整名字
	 * @param seconds 录音时长
	 * @param answerId 解答的ID
     */
	public void submit(String price, String recordPath, int seconds, int answerId);
}
