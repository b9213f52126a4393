/*
 * Removes the image at the position captured when the listener was created, then calls
 * notifyDataSetChanged on ImageGridAdapter so the grid rebinds.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.view.View;

class RemoveItemClickListener implements View.OnClickListener {
    final ImageGridAdapter adapter;
    private final int position;

    RemoveItemClickListener(ImageGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.images.remove(position);
        adapter.notifyDataSetChanged();
    }
}
