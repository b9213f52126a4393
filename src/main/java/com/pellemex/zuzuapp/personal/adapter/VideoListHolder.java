/*
 * Caches the thumbnail, video icon, length and size views of one video row, together with a
 * reference to its adapter.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class VideoListHolder {

    ImageView thumbnail;
    ImageView videoIcon;
    TextView length, size;
    final VideoListAdapter owner;

    VideoListHolder(VideoListAdapter adapter) {
        owner = adapter;
    }
}
