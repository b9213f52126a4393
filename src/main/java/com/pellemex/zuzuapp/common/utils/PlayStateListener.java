/*
 * Receives start, completion and error events from NetVoicePlayer, each tagged with the clip id.
 */
package com.pellemex.zuzuapp.common.utils;

/**
 * 声音播放监听
 */
public interface PlayStateListener {

    void onStart(int currentId);

    void onComplete(int currentId);

    void onError(int currentId);
}
