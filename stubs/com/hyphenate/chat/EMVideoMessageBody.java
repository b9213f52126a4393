// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat), not the real library: body of a video
// message (Type.VIDEO) with its thumbnail image, duration (as the sender gave it; the app passes
// milliseconds) and file length in bytes.
package com.hyphenate.chat;

import android.net.Uri;

import java.io.File;

public class EMVideoMessageBody extends EMFileMessageBody {

    private final String localThumb;
    private final int duration;
    private final long videoFileLength;

    public EMVideoMessageBody(String videoPath, String thumbPath, int duration, long videoFileLength) {
        super(new File(videoPath));
        this.localThumb = thumbPath;
        this.duration = duration;
        this.videoFileLength = videoFileLength;
    }

    public String getLocalThumb() {
        return localThumb;
    }

    public String getThumbnailUrl() {
        return localThumb == null ? null : Uri.fromFile(new File(localThumb)).toString();
    }

    public int getDuration() {
        return duration;
    }

    public long getVideoFileLength() {
        return videoFileLength;
    }

    public EMDownloadStatus thumbnailDownloadStatus() {
        return localThumb != null && new File(localThumb).exists() ? EMDownloadStatus.SUCCESSED
                : EMDownloadStatus.FAILED;
    }
}
