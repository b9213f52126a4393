// Stand-in for the Hyphenate chat SDK (com.hyphenate.e, its date helper under the shrunk name the
// code uses), not the real library: a duration as text.
package com.hyphenate.e;

import java.util.Locale;

public class b {

    /** A duration in milliseconds as "mm:ss" (minutes may pass 59). */
    public static String a(int millis) {
        int seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
