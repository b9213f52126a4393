/*
 * Holds display data for one unpaid order: nickname, time, user picture and pay state. All four
 * are Strings, so time and pay state are kept as text that nothing here parses or checks.
 */
package com.pellemex.zuzuapp.personal.domain;

/**
 * 描述：未付款订单
 */
public class NoPayBean {

    private String nickname;
    private String time;
    private String userpic;
    /**
     * paystate is text, not a number or enum, so any comparison must match the exact string.
     */
    private String paystate;

    public String getNickname() {
        return nickname;
    }

    public String getPaystate() {
        return paystate;
    }

    public String getTime() {
        return time;
    }

    public String getUserpic() {
        return userpic;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPaystate(String paystate) {
        this.paystate = paystate;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserpic(String userpic) {
        this.userpic = userpic;
    }
}
