/*
 * Click callback that passes the tapped view together with its row position.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.view.View;

/**
 * Callback that receives the clicked view and the position of its row.
 */
public interface OnGifItemClickListener {
    void onClick(View v, int position);
}
