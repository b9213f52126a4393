// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat), not the real library: body of a message
// that carries a file. There is no file server here: sender and receiver share this device, so the
// "remote" URL is the file's own file: URI and every file counts as downloaded.
package com.hyphenate.chat;

import android.net.Uri;

import java.io.File;

public abstract class EMFileMessageBody extends EMMessageBody {

    public enum EMDownloadStatus {
        DOWNLOADING, SUCCESSED, FAILED, PENDING
    }

    private final String localUrl;
    private final String fileName;

    protected EMFileMessageBody(File file) {
        this.localUrl = file.getAbsolutePath();
        this.fileName = file.getName();
    }

    public String getFileName() {
        return fileName;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return Uri.fromFile(new File(localUrl)).toString();
    }

    public EMDownloadStatus downloadStatus() {
        return new File(localUrl).exists() ? EMDownloadStatus.SUCCESSED : EMDownloadStatus.FAILED;
    }
}
