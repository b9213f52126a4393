// Stand-in for the Hyphenate chat SDK (com.hyphenate.util.TimeInfo), not the real library: a start and
// an end time in milliseconds.
package com.hyphenate.util;

public class TimeInfo {

    private long startTime;
    private long endTime;

    /** Sets the start. */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /** Sets the end. */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /** The start. */
    public long getStartTime() {
        return startTime;
    }

    /** The end. */
    public long getEndTime() {
        return endTime;
    }
}
