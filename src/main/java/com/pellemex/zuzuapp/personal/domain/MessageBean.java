/*
 * Read-only result code and message. errorCode defaults to 0 when the reply leaves it out.
 */
package com.pellemex.zuzuapp.personal.domain;

/**
 * 接口返回的结果码和错误信息
 */
public class MessageBean {

    private int errorCode;
    private String errormsg;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrormsg() {
        return errormsg;
    }
}
