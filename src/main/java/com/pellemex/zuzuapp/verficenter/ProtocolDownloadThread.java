/*
 * Downloads the protocol page on a background thread and saves it where the protocol activity
 * expects it. The result goes back only as a message to activity.handler. It sends what 0 after a
 * successful save, and what 1 after a non-200 status, a failed save, a bad URL or an I/O error.
 */
package com.pellemex.zuzuapp.verficenter;

import com.pellemex.zuzuapp.common.utils.SdCardFileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class ProtocolDownloadThread extends Thread {

    final UserProtcolActivity activity;

    private final String url;

    ProtocolDownloadThread(UserProtcolActivity activity, String url) {
        this.activity = activity;
        this.url = url;

    }

    @Override
    public void run() {

        try {

            URL obj = new URL(url);
            HttpURLConnection conn = (HttpURLConnection)obj.openConnection();
            // A connect attempt longer than 8000 ms fails with an IOException, which ends up as
            // message 1.
            conn.setConnectTimeout(8000);
            conn.setRequestMethod("GET");

            if(200 == conn.getResponseCode()) {
                InputStream is = conn.getInputStream();
                ByteArrayOutputStream bos = new ByteArrayOutputStream();

                int len;
                byte[] buffer = new byte[128];
                // Copies the whole body into memory in 128-byte chunks until read returns -1 at
                // end of stream, so a 1000-byte page needs at least eight reads.
                while((len = is.read(buffer)) != -1) {
                    bos.write(buffer, 0, len);
                }

                // The saved file takes only the name part of localPath, while the handler later
                // loads localPath itself.
                if(SdCardFileUtils.saveFile(bos.toByteArray(), "", new File(activity.localPath).getName())) {
                    activity.handler.sendEmptyMessage(0);
                } else {
                    activity.handler.sendEmptyMessage(1);
                }

            } else {
                activity.handler.sendEmptyMessage(1);
            }

        } catch(MalformedURLException ex) {
            ex.printStackTrace();
            activity.handler.sendEmptyMessage(1);
        } catch(IOException ex) {
            ex.printStackTrace();
            activity.handler.sendEmptyMessage(1);
        }

    }

}
