/*
 * Callback that VoiceClickListener calls with a tapped row's position.
 */
package com.pellemex.zuzuapp.personal.adapter;

public interface PlayClickListener {
    void onPlayClick(int position);
}
