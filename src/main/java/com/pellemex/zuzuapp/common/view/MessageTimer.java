/*
 * Drives a Handler at a fixed rate. startPeriodic schedules a task on one shared Timer that posts
 * an empty message every period milliseconds, starting at once. cancel stops that task.
 */
package com.pellemex.zuzuapp.common.view;

import android.os.Handler;

import java.util.Timer;

class MessageTimer {
    private Timer timer;
    private MessageTimerTask task;

    final PullToRefreshLayout layout;
    private Handler handler;

    public MessageTimer(PullToRefreshLayout layout, Handler handler) {
        this.layout = layout;
        this.handler = handler;
        this.timer = new Timer();
    }

    /**
     * @param period  间隔多少毫秒执行任务
     */
    public void startPeriodic(long period) {
        // The old task is cancelled first, so at most one task from this object posts at a time.
        if (task != null) {
            task.cancel();
            task = null;
        }
        task = new MessageTimerTask(this, handler);
        timer.schedule(task, 0, period);
    }

    public void cancel() {
        if (task != null) {
            task.cancel();
            task = null;
        }
    }
}
