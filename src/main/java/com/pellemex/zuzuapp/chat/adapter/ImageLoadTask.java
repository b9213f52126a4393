/*
 * Decodes an image-message thumbnail off the UI thread and shows it in the given ImageView. It
 * tries three files in turn: the given local path, the message body's thumbnail path, and, only
 * for sent messages, the fallback path. A decoded bitmap is put in EaseImageCache under the first
 * path, so ChatReportAdapter finds it next time. If decoding fails and the message status is FAIL,
 * the task starts a thumbnail download when the network is up.
 */
package com.pellemex.zuzuapp.chat.adapter;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.EaseImageCache;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseImageUtils;

import java.io.File;

class ImageLoadTask extends AsyncTask<Object, Void, Bitmap> {
    final ChatReportAdapter adapter;
    private final String localPath;
    private final EMImageMessageBody imageBody;
    private final EMMessage message;
    private final String fallbackPath;
    private final ImageView imageView;

    ImageLoadTask(ChatReportAdapter adapter, String localPath, EMImageMessageBody imageBody, EMMessage message, String fallbackPath, ImageView imageView) {
        this.adapter = adapter;
        this.localPath = localPath;
        this.imageBody = imageBody;
        this.message = message;
        this.fallbackPath = fallbackPath;
        this.imageView = imageView;
    }

    protected Bitmap loadBitmap(Object[] args) {
        Bitmap bitmap = null;
        if (new File(localPath).exists()) {
            // Each candidate file is decoded scaled to 160 by 160 bounds, the same size
            // LocalImageLoadTask uses.
            bitmap = EaseImageUtils.decodeScaleImage(localPath, 160, 160);
        } else if (new File(imageBody.thumbnailLocalPath()).exists()) {
            bitmap = EaseImageUtils.decodeScaleImage(imageBody.thumbnailLocalPath(), 160, 160);
        } else if (message.direct() == EMMessage.Direct.SEND) {
            if (fallbackPath != null && new File(fallbackPath).exists()) {
                bitmap = EaseImageUtils.decodeScaleImage(fallbackPath, 160, 160);
            }
        }

        return bitmap;
    }

    protected void showBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            // Cached under localPath even when the bitmap came from another file, because that is
            // the key ChatReportAdapter looks up.
            EaseImageCache.getInstance().put(localPath, bitmap);
        } else {
            if (message.status() == EMMessage.Status.FAIL) {
                if (EaseCommonUtils.isNetWorkConnected(adapter.context)) {
                    // The download does not update this ImageView; the thumbnail appears only when
                    // the row is bound again.
                    new Thread(new ThumbnailDownloader(this, message)).start();
                }
            }
        }
    }

    protected Bitmap doInBackground(Object... args) {
        return loadBitmap(args);
    }

    protected void onPostExecute(Bitmap bitmap) {
        showBitmap(bitmap);
    }
}
