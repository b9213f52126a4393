// Stand-in for the Hyphenate chat SDK (com.hyphenate.util.DateUtils), not the real library: a duration as
// text.
package com.hyphenate.util;

import java.util.Locale;

public class DateUtils {

    /** A duration in milliseconds as "mm:ss" (minutes may pass 59). */
    public static String toTime(int millis) {
        int seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
