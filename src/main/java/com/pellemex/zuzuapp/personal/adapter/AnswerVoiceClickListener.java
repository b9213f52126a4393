/*
 * Forwards a tap on an answer row's voice button to the adapter's OnAnswerClickListener with the
 * row's current position; does nothing while no listener is set.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.view.View;

class AnswerVoiceClickListener implements View.OnClickListener {
    final AnswerViewHolder holder;

    AnswerVoiceClickListener( AnswerViewHolder holder) {
        this.holder=holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.adapter.listener != null) {
            holder.adapter.listener.onAnswerClick(holder.position);

        }

    }
}
