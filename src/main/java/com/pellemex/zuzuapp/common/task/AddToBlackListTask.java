/*
 * Blacklists one user through the Hyphenate contact manager, as a Runnable that can be handed to
 * an executor or thread.
 */
package com.pellemex.zuzuapp.common.task;

import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

public class AddToBlackListTask implements Runnable {
    private String username;

    public AddToBlackListTask(String username) {
        super();
        this.username = username;
    }

    @Override
    public void run() {
        try {
            // 调用sdk的add to black list方法
            EMClient.getInstance().contactManager().addUserToBlackList(username, true);
        } catch (HyphenateException e) {
            // The failure is only printed and not rethrown, so whoever ran the task gets no signal
            // that it failed.
            e.printStackTrace();
        }
    }
}
