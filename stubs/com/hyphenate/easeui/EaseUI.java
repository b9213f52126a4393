// Stand-in for the Hyphenate chat SDK (com.hyphenate.easeui UI kit), not the real library: the UI
// kit's singleton, here only for the user profile provider: the app may set one so that the
// conversation list and the chat rows show nicks and avatars instead of chat user names.
package com.hyphenate.easeui;

import com.hyphenate.easeui.domain.EaseUser;

public class EaseUI {

    public interface EaseUserProfileProvider {
        /** The user's nick and avatar, or null when unknown. */
        EaseUser getUser(String username);
    }

    private static final EaseUI instance = new EaseUI();

    private EaseUserProfileProvider userProvider;

    private EaseUI() {
    }

    public static EaseUI getInstance() {
        return instance;
    }

    public void setUserProfileProvider(EaseUserProfileProvider userProvider) {
        this.userProvider = userProvider;
    }

    public EaseUserProfileProvider getUserProfileProvider() {
        return userProvider;
    }
}
