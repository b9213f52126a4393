/*
 * Holds the avatar, skill-name, time, price and note views of one rent-record row. RecordAdapter
 * fills these fields and keeps the holder in the row's tag.
 */
package com.pellemex.zuzuapp.main.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class RecordViewHolder {

    ImageView avatar;
    TextView skillName;
    TextView time;
    TextView unit;
    TextView tips;
    final RecordAdapter adapter;

    RecordViewHolder(RecordAdapter recordadapter)
    {
        adapter = recordadapter;
    }
}
