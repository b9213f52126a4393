/*
 * Passes a tap on a PersonAskViewHolder row's voice button to the adapter's PlayClickListener with
 * the row's current position, if a listener is set.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.view.View;

class VoiceClickListener implements View.OnClickListener {
    final PersonAskViewHolder holder;

    VoiceClickListener( PersonAskViewHolder holder) {
        this.holder=holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.adapter.listener != null) {
            holder.adapter.listener.onPlayClick(holder.position);
        }
    }
}
