/*
 * Runs on the Timer thread and posts one empty message to the given Handler on each run. This
 * moves the work onto the handler's own thread.
 */
package com.pellemex.zuzuapp.common.view;

import android.os.Handler;

import java.util.TimerTask;

class MessageTimerTask extends TimerTask {
    final MessageTimer owner;

    private Handler handler;
    public MessageTimerTask(MessageTimer owner, Handler handler) {
        super();
        this.owner = owner;
        this.handler = handler;
    }
    @Override
    public void run() {
        handler.obtainMessage().sendToTarget();
    }
}
