/*
 * Holds one list entry: the sender's head photo URL, nickname and personChatId, the message text,
 * an int type and an _id. Every field is read and written only through its matching accessor.
 */
package com.pellemex.zuzuapp.content.domain;

/**
 * 评论
 *
 */
public class DiscussListBean {
  private String headPhotoUrl;
	private String  msg;
	private String nickname;
	private String personChatId;
  /**
   * A raw int; this class defines and checks no values for it.
   */
  private int type;
	private int _id;
	public String getHeadPhotoUrl() {
		return headPhotoUrl;
	}
	public String getMsg() {
		return msg;
	}
	public String getNickname() {
		return nickname;
	}
	public String getPersonChatId() {
		return personChatId;
	}
	public int getType() {
		return type;
	}
	public int get_id() {
		return _id;
	}
	public void setHeadPhotoUrl(String headPhotoUrl) {
		this.headPhotoUrl = headPhotoUrl;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public void setPersonChatId(String personChatId) {
		this.personChatId = personChatId;
	}
	public void setType(int type) {
		this.type = type;
	}
	public void set_id(int _id) {
		this._id = _id;
	}
}
