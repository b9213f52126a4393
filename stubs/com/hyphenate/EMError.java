// Stand-in for the Hyphenate chat SDK (com.hyphenate), not the real library: the error codes that
// this stand-in reports (in EMCallBack.onError, HyphenateException.getErrorCode and
// EMConnectionListener.onDisconnected).
package com.hyphenate;

public class EMError {

    /** login with an empty user name */
    public static final int INVALID_USER_NAME = 101;
    /** a call that needs a logged-in user made while none is */
    public static final int USER_NOT_LOGIN = 201;
    /** the logged-in account logged in on another device; this session is closed */
    public static final int USER_LOGIN_ANOTHER_DEVICE = 202;
}
