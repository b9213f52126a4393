// Stand-in for the Hyphenate chat SDK (com.hyphenate), not the real library: the callback of an
// asynchronous call (login, logout). This stand-in calls it before the call returns.
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
