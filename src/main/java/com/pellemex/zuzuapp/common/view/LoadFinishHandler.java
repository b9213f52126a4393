/*
 * On any message, whatever it holds, sets the owning PullToRefreshLayout to state 5 and then
 * resets it. This runs on the looper of the thread that created the handler.
 */
package com.pellemex.zuzuapp.common.view;

import android.os.Handler;
import android.os.Message;

class LoadFinishHandler extends Handler {

        final PullToRefreshLayout layout;

        LoadFinishHandler(PullToRefreshLayout layout) {
            super();
            this.layout = layout;
        }

        @Override
        public void handleMessage(Message msg) {
            layout.changeState(5);
            layout.resetState();
        }
    }
