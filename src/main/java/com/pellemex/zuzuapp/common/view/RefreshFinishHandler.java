/*
 * On any message, sets the owning PullToRefreshLayout to state 5 and then resets it, like
 * LoadFinishHandler. It runs on the looper of the thread that created it.
 */
package com.pellemex.zuzuapp.common.view;

import android.os.Handler;
import android.os.Message;

class RefreshFinishHandler extends Handler {

        final PullToRefreshLayout layout;

        RefreshFinishHandler(PullToRefreshLayout layout) {
            super();
            this.layout = layout;
        }

        @Override
        public void handleMessage(Message msg) {
            layout.changeState(5);
            layout.resetState();
        }
    }
