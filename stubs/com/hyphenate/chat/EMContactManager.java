// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat), not the real library: the logged-in
// user's blacklist, kept per user in memory (the "server" copy). A user receives no messages from the
// users on their blacklist (EMChatManager.sendMessage). The calls need a logged-in user and throw
// HyphenateException(USER_NOT_LOGIN) otherwise.
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EMContactManager {

    /** user -> the names on that user's blacklist */
    private static final Map<String, Set<String>> blacklists = new HashMap<String, Set<String>>();

    EMContactManager() {
    }

    private static Set<String> blacklistOfCurrentUser() throws HyphenateException {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
        }
        Set<String> blacklist = blacklists.get(user);
        if (blacklist == null) {
            blacklist = new LinkedHashSet<String>();
            blacklists.put(user, blacklist);
        }
        return blacklist;
    }

    static synchronized boolean isBlocked(String receiver, String sender) {
        Set<String> blacklist = blacklists.get(receiver);
        return blacklist != null && blacklist.contains(sender);
    }

    /** both: kept for the call's shape; here a blacklisted user's messages are never delivered. */
    public void addUserToBlackList(String username, boolean both) throws HyphenateException {
        synchronized (EMContactManager.class) {
            blacklistOfCurrentUser().add(username);
        }
    }

    public void removeUserFromBlackList(String username) throws HyphenateException {
        synchronized (EMContactManager.class) {
            blacklistOfCurrentUser().remove(username);
        }
    }

    public List<String> getBlackListFromServer() throws HyphenateException {
        synchronized (EMContactManager.class) {
            return new ArrayList<String>(blacklistOfCurrentUser());
        }
    }
}
