/*
 * Runs one animation step of PullToRefreshLayout for each message that arrives. Each step shrinks
 * whichever pull offset is nonzero by a speed that grows with the pull distance. When the layout
 * was released in state 2 or 4 and the offset is back at its threshold, the timer stops. Otherwise
 * the timer stops once the offset passes zero. Each step ends by requesting a new layout.
 */
package com.pellemex.zuzuapp.common.view;

import android.os.Handler;
import android.os.Message;

class RefreshScrollHandler extends Handler {

        final PullToRefreshLayout layout;

        RefreshScrollHandler(PullToRefreshLayout layout) {
            super();
            this.layout = layout;
        }

        @Override
        public void handleMessage(Message msg) {
            // Speed is 8 + 5·tan(π/2 · distance / height). With no pull it is 8 px per step; at
            // half the height it is 8 + 5·tan(π/4) = 13, and it rises steeply near full height.
            layout.moveSpeed = (float) (8 + 5 * Math.tan(Math.PI / 2 / layout.getMeasuredHeight()
                    * (layout.pullDownOffset + Math.abs(layout.pullUpOffset))));
            if (!layout.isTouching) {
                // Only after release: in state 2 or 4, once the offset is back within its
                // threshold, it is set to that threshold and the timer is stopped.
                if (layout.state == 2 && layout.pullDownOffset <= layout.pullDownThreshold) {
                    layout.pullDownOffset = layout.pullDownThreshold;
                    layout.timer.cancel();
                } else if (layout.state == 4 && -layout.pullUpOffset <= layout.pullUpThreshold) {
                    layout.pullUpOffset = -layout.pullUpThreshold;
                    layout.timer.cancel();
                }
            }
            if (layout.pullDownOffset > 0) {
                layout.pullDownOffset -= layout.moveSpeed;
            } else if (layout.pullUpOffset < 0) {
                layout.pullUpOffset += layout.moveSpeed;
            }
            // A step past zero is clamped to zero and the animation ends there. The state returns
            // to 0 unless it is 2 or 4.
            if (layout.pullDownOffset < 0) {
                layout.pullDownOffset = 0;
                layout.headView.clearAnimation();
                if (layout.state != 2 && layout.state != 4) {
                    layout.changeState(0);
                }
                layout.timer.cancel();
            }
            if (layout.pullUpOffset > 0) {
                layout.pullUpOffset = 0;
                layout.footView.clearAnimation();
                if (layout.state != 2 && layout.state != 4) {
                    layout.changeState(0);
                }
                layout.timer.cancel();
            }
            layout.requestLayout();
        }
    }
