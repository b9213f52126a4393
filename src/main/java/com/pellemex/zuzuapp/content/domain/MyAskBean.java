/*
 * Holds one question-and-answer item: the question and its price, the answer content and voice
 * string, listen count, listen price and listenId, the nickname and head photo, an
 * AskAnswerUserBean user, and the ids qId and aId. It also carries playState, which is meant to
 * hold one of the three STATE_ constants and starts at STATE_NORMAL on each new instance.
 */
package com.pellemex.zuzuapp.content.domain;

import com.pellemex.zuzuapp.personal.domain.AskAnswerUserBean;

/**
 * 提问与回答
 * 
 * 
 */
public class MyAskBean {
	private String ask_time;
	private String content;
	private String headPhotoUrl;

	private int listenId;
	/**
	 * listen_count is a String while listen_price is an int, so a caller must convert the count
	 * before doing arithmetic with it.
	 */
	private String listen_count;
	private int listen_price;
	private String nickname;
	/** 正常状态 */
	public static final int STATE_NORMAL = 0;
	/** 播放准备状态 */
	public static final int STATE_PREPARE = 1;
	/** 播放状态 */
	public static final int STATE_PLAYING = 2;
	/**
	 * Starts at STATE_NORMAL (0). setPlayState accepts any int, so keeping the value to 0, 1 or 2
	 * is left to callers.
	 */
	private int playState = STATE_NORMAL;
	private String question;
	private int question_price;
	/**
	 * Stays null until setUser is called.
	 */
	private AskAnswerUserBean user;
	private String voice;
	private int qId;
	private int aId;

	public String getAsk_time() {
		return ask_time;
	}

	public String getContent() {
		return content;
	}

	public String getHeadPhotoUrl() {
		return headPhotoUrl;
	}

	public int getListenId() {
		return listenId;
	}

	public String getListen_count() {
		return listen_count;
	}

	public int getListen_price() {
		return listen_price;
	}

	public String getNickname() {
		return nickname;
	}

	public int getPlayState() {
		return playState;
	}

	public String getQuestion() {
		return question;
	}

	public int getQuestion_price() {
		return question_price;
	}

	public AskAnswerUserBean getUser() {
		return user;
	}

	public String getVoice() {
		return voice;
	}

	/**
	 * The accessors for qId and aId are spelled getqId, getaId, setqId and setaId.
	 */
	public int getaId() {
		return aId;
	}

	public int getqId() {
		return qId;
	}

	public void setAsk_time(String ask_time) {
		this.ask_time = ask_time;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setHeadPhotoUrl(String headPhotoUrl) {
		this.headPhotoUrl = headPhotoUrl;
	}

	public void setListenId(int listenId) {
		this.listenId = listenId;
	}

	public void setListen_count(String listen_count) {
		this.listen_count = listen_count;
	}

	public void setListen_price(int listen_price) {
		this.listen_price = listen_price;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setPlayState(int playState) {
		this.playState = playState;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public void setQuestion_price(int question_price) {
		this.question_price = question_price;
	}

	public void setUser(AskAnswerUserBean user) {
		this.user = user;
	}

	public void setVoice(String voice) {
		this.voice = voice;
	}

	public void setaId(int aId) {
		this.aId = aId;
	}

	public void setqId(int qId) {
		this.qId = qId;
	}

}
