/*
 * Applies the download thread's outcome on the handler's looper. Message 0 shows the saved
 * protocol file from localPath in the WebView, message 1 loads the fallback URL, and both dismiss
 * the loading indicator; other codes are ignored.
 */
package com.pellemex.zuzuapp.verficenter;

import android.os.Handler;
import android.os.Message;

class ProtocolHandler extends Handler {

    final UserProtcolActivity activity;

    ProtocolHandler(UserProtcolActivity activity_) {
        this.activity = activity_;
    }

    @Override
    public void handleMessage(Message msg) {

        if(msg.what == 0) {
            activity.webView.loadUrl(
                "file://" + activity.localPath);
            activity.hideLoading();
        } else if(msg.what == 1) {
            activity.webView.loadUrl("");
            activity.hideLoading();
        }

    }

}
