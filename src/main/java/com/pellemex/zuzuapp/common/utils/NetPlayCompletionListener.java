/*
 * Forwards the end of playback to the owning NetVoicePlayer's current listener, passing the id of
 * the clip that was playing.
 */
package com.pellemex.zuzuapp.common.utils;

import android.media.MediaPlayer;

class NetPlayCompletionListener implements MediaPlayer.OnCompletionListener {

    final NetVoicePlayer owner;

    NetPlayCompletionListener(NetVoicePlayer owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (owner.listener != null){
            owner.listener.onComplete(owner.currentId);
        }
    }
}
