// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat), not the real library: the entry point.
// One user is logged in per process. login succeeds for any non-empty user name (the password is not
// checked: accounts belong to the app's server) and logout always succeeds; both call the callback
// before they return. The managers work on the logged-in user's data. There is one session, in this
// process: loginFromAnotherDevice plays the service's notice that the logged-in account has logged in on
// another device, which closes this session and tells the connection listeners.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {

    private static final EMClient instance = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMContactManager contactManager = new EMContactManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private volatile String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return instance;
    }

    public void login(String username, String password, EMCallBack callback) {
        if (username == null || username.length() == 0) {
            if (callback != null) {
                callback.onError(EMError.INVALID_USER_NAME, "user name is empty");
            }
            return;
        }
        currentUser = username;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** unbindToken: whether push is unbound from this device; there is no push here. */
    public void logout(boolean unbindToken, EMCallBack callback) {
        currentUser = null;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** A listener added twice is told once. */
    public void addConnectionListener(EMConnectionListener listener) {
        if (!connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    /**
     * The account logs in on another device: if it is the one logged in here, this session ends and the
     * connection listeners get EMError.USER_LOGIN_ANOTHER_DEVICE, on the calling thread.
     */
    public void loginFromAnotherDevice(String username) {
        if (username == null || !username.equals(currentUser)) {
            return;
        }
        currentUser = null;
        for (EMConnectionListener listener : connectionListeners) {
            listener.onDisconnected(EMError.USER_LOGIN_ANOTHER_DEVICE);
        }
    }

    /** Whether a user is logged in (logins last for the process). */
    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }
}
