/*
 * Holds the views of one detail row for GifPositAdapter, along with a back-reference to that
 * adapter; the fields are filled by whoever inflates the row.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class DetailViewHolder {
    final GifPositAdapter owner;
    TextView nameText;
    TextView priceText;
    TextView contentText;
    ImageView avatarImage;
    TextView dateText;
    TextView statusText;
    TextView countText;

    DetailViewHolder(GifPositAdapter owner) {
        this.owner = owner;
    }
}
