/*
 * Starts playback once asynchronous preparation finishes, then reports the start to the owning
 * NetVoicePlayer's listener.
 */
package com.pellemex.zuzuapp.common.utils;

import android.media.MediaPlayer;

class NetPlayPreparedListener implements MediaPlayer.OnPreparedListener {

    final NetVoicePlayer owner;

    NetPlayPreparedListener(NetVoicePlayer owner) {
        this.owner = owner;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Needed because playFromUrl only calls prepareAsync; nothing plays until this callback
        // runs.
        owner.player.start();
        if (owner.listener != null){
            owner.listener.onStart(owner.currentId);
        }
    }
}
