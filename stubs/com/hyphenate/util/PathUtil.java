// Stand-in for the Hyphenate chat SDK (com.hyphenate.util), not the real library: where chat files
// are kept, per logged-in user, under external storage.
package com.hyphenate.util;

import android.os.Environment;

import com.hyphenate.chat.EMClient;

import java.io.File;

public class PathUtil {

    private static final PathUtil instance = new PathUtil();

    private PathUtil() {
    }

    public static PathUtil getInstance() {
        return instance;
    }

    /** The image folder of the logged-in user, created when missing. */
    public File getImagePath() {
        // The folder is worked out from the current user on each call; the SDK sets its folders
        // once, in initDirs.
        String user = EMClient.getInstance().getCurrentUser();
        File dir = new File(Environment.getExternalStorageDirectory(),
                "chat/" + (user == null ? "anonymous" : user) + "/image");
        dir.mkdirs();
        return dir;
    }
}
