/*
 * Playback listener that writes audio events into the answerList entry at the given position and
 * then notifies answerAdapter. onStart sets play state 2, while onComplete and onError both reset
 * it to 0. The position must still be a valid index into answerList.
 */
package com.pellemex.zuzuapp.content.activity;

import com.pellemex.zuzuapp.common.utils.PlayStateListener;

class MyAskVoiceStateListener implements PlayStateListener {
    final MyAskActivity activity;

    MyAskVoiceStateListener(MyAskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(int position) {
        activity.answerList.get(position).setPlayState(0);
        activity.answerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(int position) {
        activity.answerList.get(position).setPlayState(0);
        activity.answerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStart(int position) {
        activity.answerList.get(position).setPlayState(2);
        activity.answerAdapter.notifyDataSetChanged();
    }
}
