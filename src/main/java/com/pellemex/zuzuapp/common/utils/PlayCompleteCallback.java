/*
 * Callback that VoiceRecordPlayer fires when a local recording finishes playing.
 */
package com.pellemex.zuzuapp.common.utils;

public interface PlayCompleteCallback {
    void onPlayComplete();
}
