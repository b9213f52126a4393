/*
 * Plays one network audio clip at a time through a single lazily created MediaPlayer, tracking
 * which id is current and reporting start, completion and error to a PlayStateListener. The three
 * Net* listener classes read player, listener and currentId directly, so these package-visible
 * fields are state shared with them. stop releases everything, and the next playFromUrl builds a
 * fresh player.
 */
package com.pellemex.zuzuapp.common.utils;

import android.media.MediaPlayer;
import android.util.Log;

/**
 * 网络语音播放类
 * 1、单一数据源类
 * 2、播放状态监听
 */
public class NetVoicePlayer {

    MediaPlayer player;
    PlayStateListener listener;
    private String tag = "VoicePlayUtils";
    /**
     * -1 means no clip is current.
     */
    int currentId = -1;

    /**
     * 停止播放
     */
    public void stop() {
        if (player != null){
            if (player.isPlaying()){
                player.stop();
            }
            player.release();
            player = null;
            currentId = -1;
            // The listener is dropped without an onComplete call, so a clip ended by stop reports
            // nothing.
            listener =  null;
        }
    }

    public void playFromUrl(int id, String url, PlayStateListener listener) {
        Log.e(tag, "playNetSource threadId->" + Thread.currentThread().getId());
        // The three callbacks are attached only when a new player is built.
        if (player == null) {
            player = new MediaPlayer();
            player.setOnCompletionListener(new NetPlayCompletionListener(this));
            player.setOnPreparedListener(new NetPlayPreparedListener(this));
            player.setOnErrorListener(new NetPlayErrorListener(this));
        }
        if (player.isPlaying()) {
            // Stopping by hand does not fire onCompletion, so completion is reported to the
            // previous listener here.
            player.stop();
            if (this.listener != null){
                this.listener.onComplete(currentId);
            }
            // Requesting the id that is already playing acts as a toggle: it stops and returns
            // without restarting.
            if (currentId == id) {
                return;
            }
        }
        // reset returns the player to the idle state, which setDataSource requires.
        player.reset();
        // Id and listener are set before preparing so the callbacks report this clip, not the
        // previous one.
        this.currentId = id;
        this.listener = listener;
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (Exception e) {
            if (this.listener != null){
                this.listener.onError(currentId);
            }
            e.printStackTrace();
        }
    }
}
