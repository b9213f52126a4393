/*
 * Shows gift items in a RecyclerView, each as a circle-cropped icon with a count label.
 * onCreateViewHolder and onBindViewHolder delegate to inflateItem and bindItem. A single
 * CircleCropTransformation is built in the constructor and reused for every row.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.common.utils.CircleCropTransformation;
import com.pellemex.zuzuapp.personal.domain.GifNumBean;

import java.util.List;

public class GifAdapter extends RecyclerView.Adapter {

    private List<GifNumBean> gifs;
    private Context context;
    private CircleCropTransformation transformation;

    public GifAdapter(List<GifNumBean> gifs, Context context) {
        this.gifs = gifs;
        this.context = context;
        transformation = new CircleCropTransformation(this.context);
    }

    private OnGifItemClickListener listener;

    public GifViewHolder inflateItem(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_gif_layout, parent, false);
        GifViewHolder holder = new GifViewHolder(this, itemView, listener);
        holder.gifImage = (ImageView) itemView.findViewById(R.id.iv_gif);
        holder.gifText = (TextView) itemView.findViewById(R.id.tv_gif);
        holder.wildLayout = (LinearLayout) itemView.findViewById(R.id.ll_wild);
        return holder;
    }

    public void bindItem(GifViewHolder holder, int position) {
        // Loads the icon through Glide with the shared circle crop, falling back to mine_logo_big
        // if the load fails.
        com.bumptech.glide.Glide.with(context).load(gifs.get(position).getIcon())
                .error(R.drawable.mine_logo_big)
                .transform(transformation)
                .into(holder.gifImage);
        // For example, a gift_count of 3 shows "当前:3个" (current: 3).
        holder.gifText.setText("当前:" + gifs.get(position).getGift_count() + "个");
    }


    @Override
    public int getItemCount() {
        return gifs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only GifViewHolder instances.
        bindItem((GifViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateItem(parent, viewType);
    }
}
