/*
 * Decodes one thumbnail file in the background and then, back on the UI thread, caches and shows
 * it. If the file is missing and the message status is FAIL, it starts a thumbnail download when
 * the network is up.
 */
package com.pellemex.zuzuapp.chat.adapter;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.EaseImageCache;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.io.File;

class LocalImageLoadTask extends AsyncTask<Void, Void, Bitmap> {
    final ChatReportAdapter adapter;
    private final String localPath;
    private final ImageView imageView;
    private final EMMessage message;

    LocalImageLoadTask(ChatReportAdapter adapter, String localPath, ImageView imageView, EMMessage message) {
        this.adapter = adapter;
        this.localPath = localPath;
        this.imageView = imageView;
        this.message = message;
    }

    /**
     * Returns null when the file is absent, which sends showBitmap to the download branch.
     */
    protected Bitmap loadBitmap(Void[] args) {
        if (new File(localPath).exists()) {
            return com.hyphenate.util.ImageUtils.decodeScaleImage(localPath, 160, 160);
        }

        return null;
    }

    protected void showBitmap(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        if (bitmap != null) {
            // Cached under the same path that ChatReportAdapter.loadImage checks, so the next bind
            // of this thumbnail skips the task.
            EaseImageCache.getInstance().put(localPath, bitmap);
            imageView.setImageBitmap(bitmap);
        } else {
            if (message.status() == EMMessage.Status.FAIL) {
                if (EaseCommonUtils.isNetWorkConnected(adapter.context)) {
                    // The download blocks, so it runs on its own thread, as in ImageLoadTask.
                    new Thread(new ThumbnailDownloader(this, message)).start();
                }
            }
        }
    }

    protected Bitmap doInBackground(Void... args) {
        return loadBitmap(args);
    }

    protected void onPostExecute(Bitmap bitmap) {
        showBitmap(bitmap);
    }
}
