/*
 * Forwards a click on one row's buy button to the adapter's current listener with that row's
 * position, and does nothing when no listener is set.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.view.View;

class ZuzubiBuyClickListener implements View.OnClickListener {
    final ZuzubiAdapter owner;
    private final int position;

    ZuzubiBuyClickListener(ZuzubiAdapter adapter, int position) {
        owner = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onBuyClick(position);
        }

    }
}
