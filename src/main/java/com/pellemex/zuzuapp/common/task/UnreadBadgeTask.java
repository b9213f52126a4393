/*
 * Updates an unread-count badge from a count captured when the task is built; run it where the
 * TextView may be touched.
 */
package com.pellemex.zuzuapp.common.task;

import android.view.View;
import android.widget.TextView;

public class UnreadBadgeTask implements Runnable {
    private int unreadCount;
    private TextView badgeView;

    public UnreadBadgeTask(TextView badgeView, int unreadCount) {
        this.unreadCount = unreadCount;
        this.badgeView = badgeView;
    }

    @Override
    public void run() {
        // Zero or a negative count hides the badge and resets its text to "0". Example: 3 shows
        // "3" and makes the badge visible.
        if(unreadCount>0) {
            badgeView.setText(unreadCount+"");
            badgeView.setVisibility(View.VISIBLE);
        } else {
            badgeView.setText("0");
            badgeView.setVisibility(View.GONE);
        }

    }
}
