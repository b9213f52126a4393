/*
 * Removes one user from the Hyphenate blacklist, as a Runnable that mirrors AddToBlackListTask.
 */
package com.pellemex.zuzuapp.common.task;

import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

public class RemoveFromBlackListTask implements Runnable {
    private String username;

    public RemoveFromBlackListTask(String username) {
        super();
        this.username = username;
    }

    @Override
    public void run() {
        try {
            EMClient.getInstance().contactManager().removeUserFromBlackList(username);
        } catch (HyphenateException e) {
            // The error is printed only, so the caller cannot tell whether the removal succeeded.
            e.printStackTrace();
        }
    }
}
