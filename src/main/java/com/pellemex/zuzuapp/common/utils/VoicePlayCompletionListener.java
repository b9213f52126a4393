/*
 * Relays end-of-playback from VoiceRecordPlayer's MediaPlayer to its PlayCompleteCallback, doing
 * nothing while no callback is set.
 */
package com.pellemex.zuzuapp.common.utils;

import android.media.MediaPlayer;

class VoicePlayCompletionListener implements MediaPlayer.OnCompletionListener {

    final VoiceRecordPlayer recorderPlayer;

    VoicePlayCompletionListener(VoiceRecordPlayer recorderPlayer) {
        this.recorderPlayer = recorderPlayer;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (recorderPlayer.playListener != null){
            recorderPlayer.playListener.onPlayComplete();
        }
    }
}
