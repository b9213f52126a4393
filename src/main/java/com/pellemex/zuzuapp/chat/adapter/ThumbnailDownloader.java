package com.pellemex.zuzuapp.chat.adapter;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

/**
 * Wraps a blocking thumbnail download so that ImageLoadTask can run it on its own thread.
 */
class ThumbnailDownloader implements Runnable {
    final ImageLoadTask task;
    private final EMMessage message;

    ThumbnailDownloader(ImageLoadTask task, EMMessage message) {
        this.task = task;
        this.message = message;
    }

    @Override
    public void run() {
        EMClient.getInstance().chatManager().downloadThumbnail(message);
    }
}
