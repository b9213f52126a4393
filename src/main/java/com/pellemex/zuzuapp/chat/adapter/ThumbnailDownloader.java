package com.pellemex.zuzuapp.chat.adapter;

import android.os.AsyncTask;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

/**
 * Wraps a blocking thumbnail download so that ImageLoadTask and LocalImageLoadTask can run it on
 * its own thread.
 */
class ThumbnailDownloader implements Runnable {
    final AsyncTask<?, ?, ?> task;
    private final EMMessage message;

    ThumbnailDownloader(AsyncTask<?, ?, ?> task, EMMessage message) {
        this.task = task;
        this.message = message;
    }

    @Override
    public void run() {
        EMClient.getInstance().chatManager().downloadThumbnail(message);
    }
}
