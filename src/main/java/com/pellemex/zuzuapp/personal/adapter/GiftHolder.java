/*
 * Keeps the icon, count, name and price views of one gift row, so they are looked up only when the
 * row is inflated.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class GiftHolder {

    ImageView icon;
    TextView count,name,price;

    final GiftAdapter owner;

    GiftHolder(GiftAdapter adapter) {
        owner = adapter;
    }
}
