/*
 * Caches the cover and title views of one album row so a recycled row skips the view lookups; it
 * also keeps the adapter that made it.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class AlbumHolder {
    final AlbumAdapter owner;

    ImageView cover;
    TextView title;

    AlbumHolder(AlbumAdapter adapter) {
        owner = adapter;
    }

}
