// Stand-in for the Hyphenate chat SDK (com.hyphenate), not the real library: listener registered with
// EMClient.addConnectionListener. The stand-in's only connection event is the loss of the session when
// the same account logs in on another device (EMClient.loginFromAnotherDevice): onDisconnected gets
// EMError.USER_LOGIN_ANOTHER_DEVICE. onConnected is never called.
package com.hyphenate;

public interface EMConnectionListener {

    void onConnected();

    void onDisconnected(int error);
}
