// Stand-in for the Hyphenate chat SDK (com.hyphenate.e, its time-span class under the shrunk name
// the code uses), not the real library: a start and an end time in milliseconds.
package com.hyphenate.e;

public class n {

    private long startTime;
    private long endTime;

    /** Sets the start. */
    public void a(long startTime) {
        this.startTime = startTime;
    }

    /** Sets the end. */
    public void b(long endTime) {
        this.endTime = endTime;
    }

    /** The start. */
    public long a() {
        return startTime;
    }

    /** The end. */
    public long b() {
        return endTime;
    }
}
