// Stand-in for the Hyphenate chat SDK (com.hyphenate.util.TextFormater), not the real library: a file size
// as text.
package com.hyphenate.util;

import java.util.Locale;

public class TextFormater {

    /** A size in bytes as "512 B", "1.50 KB", "2.00 MB" or "1.00 GB". */
    public static String getDataSize(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        if (bytes < 1024 * 1024) {
            return String.format(Locale.US, "%.2f KB", bytes / 1024.0);
        }
        if (bytes < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.2f MB", bytes / (1024.0 * 1024));
        }
        return String.format(Locale.US, "%.2f GB", bytes / (1024.0 * 1024 * 1024));
    }
}
