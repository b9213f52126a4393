/*
 * Forwards a player error to the owning NetVoicePlayer's listener, passing the current clip id.
 */
package com.pellemex.zuzuapp.common.utils;

import android.media.MediaPlayer;

class NetPlayErrorListener implements MediaPlayer.OnErrorListener {

    final NetVoicePlayer owner;

    NetPlayErrorListener(NetVoicePlayer owner) {
        this.owner = owner;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        if (owner.listener != null){
            owner.listener.onError(owner.currentId);
        }
        // Returning false tells MediaPlayer the error was not handled, so the completion listener
        // is called right after this.
        return false;
    }
}
