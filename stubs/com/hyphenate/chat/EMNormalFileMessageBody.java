// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat), not the real library: body of a file
// message (Type.FILE).
package com.hyphenate.chat;

import java.io.File;

public class EMNormalFileMessageBody extends EMFileMessageBody {

    private final long fileSize;

    public EMNormalFileMessageBody(File file) {
        super(file);
        this.fileSize = file.length();
    }

    public long getFileSize() {
        return fileSize;
    }
}
