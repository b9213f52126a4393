/*
 * Displays a list of gifts, each row showing the gift icon, how many are held, its name and its
 * price. Rows are inflated once and reused through a GiftHolder in the view tag. Every bind
 * rewrites all four views from the GiftBean at that position.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.personal.domain.GiftBean;

import java.util.List;

public class GiftAdapter extends BaseAdapter {

    private List<GiftBean> gifts;
    private Context context;

    public GiftAdapter(List<GiftBean> gifts, Context context){
        this.gifts = gifts;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The gift list is read without a null check, so it must be non-null.
        return gifts.size();
    }

    @Override
    public Object getItem(int position) {
        return gifts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GiftHolder holder;
        if (convertView == null){
            holder = new GiftHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gif_detial_layout, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_gif);
            holder.count = (TextView) convertView.findViewById(R.id.tv_gif);
            holder.name = (TextView) convertView.findViewById(R.id.tv_gif_name);
            holder.price = (TextView) convertView.findViewById(R.id.tv_gif_icon);
            convertView.setTag(holder);
        }else{
            holder = (GiftHolder) convertView.getTag();
        }
        // The icon is center-cropped; if loading fails, the large logo drawable is shown instead.
        Glide.with(context).load(gifts.get(position).getIcon()).error(R.drawable.mine_logo_big).centerCrop().into(holder.icon);
        // The count and the price are framed by fixed labels, so a count of 5 renders as 当前：5个.
        holder.count.setText("当前："+gifts.get(position).getGift_count()+"个");
        holder.name.setText(gifts.get(position).getName());
        holder.price.setText("租租币"+gifts.get(position).getZzb()+"个");
        return convertView;
    }
}
