// Stand-in for the Sina Weibo SDK (not the real library): helpers.
package com.sina.weibo.sdk.utils;

import java.util.UUID;

public class Utility {

    /** A fresh identifier for a share's media object. */
    public static String generateGUID() {
        return UUID.randomUUID().toString();
    }
}
