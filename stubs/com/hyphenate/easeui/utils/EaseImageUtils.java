// Stand-in for the Hyphenate chat SDK (com.hyphenate.easeui UI kit), not the real library: image
// helpers of the UI kit; decodeScaleImage comes from the SDK's image helper (com.hyphenate.util.ImageUtils).
package com.hyphenate.easeui.utils;

import com.hyphenate.util.PathUtil;

import java.io.File;

public class EaseImageUtils extends com.hyphenate.util.ImageUtils {

    /** Where the thumbnail of the image at localUrl is kept: "th" + its name in the image folder. */
    public static String getThumbnailImagePath(String localUrl) {
        return new File(PathUtil.getInstance().getImagePath(), "th" + new File(localUrl).getName())
                .getAbsolutePath();
    }
}
