/*
 * Groups the parts of one skill's detail response into a single mutable holder: a MsgBean, a
 * SaleCount score, a count, a list of FavouriteBean, the SkillNextDetail, a QuestionBean and an
 * SUserBean. Each part is set and read on its own, and nothing ties the parts to one another.
 */
package com.pellemex.zuzuapp.main.domain;

import com.pellemex.zuzuapp.personal.domain.SaleCount;

import java.util.List;

public class SkillDetailBean {
	private MsgBean msg; 
	private SaleCount score;
	/**
	 * Zero until setCnt is called; no check links it to the size of favotites.
	 */
	private int cnt;
	private List<FavouriteBean> favotites;
	private SkillNextDetail detail;
	private QuestionBean question;
	
	private SUserBean user;
	

	public int getCnt() {
		return cnt;
	}

	public SkillNextDetail getDetail() {
		return detail;
	}

	public List<FavouriteBean> getFavotites() {
		return favotites;
	}
	
	public MsgBean getMsg() {
		return msg;
	}

	public QuestionBean getQuestion() {
		return question;
	}

	public SaleCount getScore() {
		return score;
	}

	public SUserBean getUser() {
		return user;
	}

	public void setCnt(int cnt) {
		this.cnt = cnt;
	}

	public void setDetail(SkillNextDetail detail) {
		this.detail = detail;
	}

	public void setFavotites(List<FavouriteBean> favotites) {
		this.favotites = favotites;
	}



	public void setMsg(MsgBean msg) {
		this.msg = msg;
	}

	public void setQuestion(QuestionBean question) {
		this.question = question;
	}

	public void setScore(SaleCount score) {
		this.score = score;
	}

	public void setUser(SUserBean user) {
		this.user = user;
	}

	@Override
	public String toString() {
		// Builds the text from each part's own toString, so a part that was never set prints as
		// null.
		return "SkillDetailBean [msg=" + msg + ", score=" + score + ", cnt="
				+ cnt + ", favotites=" + favotites + ", detail=" + detail
				+ ", user=" + user + "]";
	}

	
	
	
}
