/*
 * Playback listener that writes audio events into the answerList entry at the given position:
 * start sets play state 2, and completion or error resets it to 0. After each change askAdapter is
 * notified so the list redraws.
 */
package com.pellemex.zuzuapp.content.activity;

import com.pellemex.zuzuapp.common.utils.PlayStateListener;

class MyAskAdapterStateListener implements PlayStateListener {
    final MyAskActivity activity;

    MyAskAdapterStateListener(MyAskActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onComplete(int position) {
        activity.answerList.get(position).setPlayState(0);
        activity.askAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(int position) {
        activity.answerList.get(position).setPlayState(0);
        activity.askAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStart(int position) {
        activity.answerList.get(position).setPlayState(2);
        activity.askAdapter.notifyDataSetChanged();
    }
}
