/*
 * Fetches the blacklist from the chat server on a background thread and records the result on the
 * shared ChatManager. It updates that manager's blacklistSynced and blacklistSyncFailed flags, the
 * synced setting in its model, its sync listeners and an optional callback. The server fetch
 * blocks, so run() must execute off the UI thread, which starting this thread provides.
 */
package com.pellemex.zuzuapp.chat;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;

class BlacklistFetchThread extends Thread {
    final ChatManager presenter;
    private final EMValueCallBack callback;

    BlacklistFetchThread(ChatManager presenter, EMValueCallBack callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            List<String> blackList = EMClient.getInstance().contactManager().getBlackListFromServer();
            // Login is checked only after the blocking fetch returns. A logout during the request
            // therefore resets both flags, reports false to the listeners and skips the callback,
            // so the fetched list is dropped.
            if (!presenter.isLoggedIn()) {
                presenter.blacklistSynced = false;
                presenter.blacklistSyncFailed = false;
                presenter.notifyBlacklistSyncListeners(false);
                return;
            }
            presenter.model.setBlacklistSynced(true);

            presenter.blacklistSynced = true;
            presenter.blacklistSyncFailed = false;
            presenter.notifyBlacklistSyncListeners(true);
            if (callback != null) {
                callback.onSuccess(blackList);
            }
        } catch (HyphenateException e) {
            // On failure the listeners are not notified; only the flags, the stored setting and
            // the callback learn of the error code.
            presenter.model.setBlacklistSynced(false);
            presenter.blacklistSynced = false;
            presenter.blacklistSyncFailed = true;
            e.printStackTrace();

            if (callback != null) {
                callback.onError(e.getErrorCode(), e.toString());
            }
        }

    }
}
