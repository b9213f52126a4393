/*
 * Backs a list of share targets: each row shows an image and a label taken from one ShareItemBean.
 */
package com.pellemex.zuzuapp.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.common.domain.ShareItemBean;

import java.util.List;

public class ShareItemAdapter extends BaseAdapter {

    private Context context;
    /**
     * May be null; getCount then reports 0. getItem and getView, however, index the list directly.
     */
    private List<ShareItemBean> items;

    public ShareItemAdapter(Context context, List<ShareItemBean> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so ids do not follow items if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is ignored, so scrolling never
        // reuses views.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_share, null);
        ImageView shareImg = (ImageView) view.findViewById(R.id.share_item_img);
        // The bean's id is used directly as a drawable resource id for the image.
        shareImg.setImageResource(items.get(position).getId());
        TextView shareText = (TextView) view.findViewById(R.id.share_item_text);
        shareText.setText(items.get(position).getName());
        return view;
    }
}
