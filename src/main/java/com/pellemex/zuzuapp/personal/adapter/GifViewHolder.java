/*
 * Caches the three views of a gift row by id lookups in its constructor, and keeps the owning
 * GifAdapter. GifAdapter.bindItem then fills the image and the count text.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weiyao.zuzuapp.R;

class GifViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final GifAdapter owner;
    LinearLayout wildLayout;
    ImageView gifImage;
    TextView gifText;

    public GifViewHolder(GifAdapter gifAdapter, View itemView, OnGifItemClickListener listener) {
        super(itemView);
        this.owner = gifAdapter;
        wildLayout = (LinearLayout) itemView.findViewById(R.id.ll_wild);
        gifImage = (ImageView) itemView.findViewById(R.id.iv_gif);
        gifText = (TextView) itemView.findViewById(R.id.tv_gif);
    }


    @Override
    public void onClick(View v) {
    }
}
