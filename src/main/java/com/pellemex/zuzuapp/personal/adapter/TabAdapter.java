/*
 * Shows an array of labels in a grid as toggleable tabs, with at most one selected. selected
 * mirrors labels index by index. click flips the tapped tab, clears the others and refreshes.
 * getView paints the selected tab white on the highlight background and the rest black, routing
 * each label's tap through ImageDeleteClickListener with its index.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weiyao.zuzuapp.R;

public class TabAdapter extends BaseAdapter {
    private String[] labels;
    private Context context;
    private boolean[] selected;

    /**
     * select is the tab selected at start, and a negative value means none. It must be below
     * mTabStatus.length, and mTabStatus must not be null here, even though getCount tolerates a
     * null array.
     */
    public TabAdapter(Context mContext, String[] mTabStatus, int select) {
        this.context = mContext;
        this.labels = mTabStatus;
        selected = new boolean[mTabStatus.length];
        if (select >= 0) {
            selected[select] = true;
        }

    }


    /**
     * 点击标签
     */
    final void click(int index) {

        for (int i = 0; i < selected.length; i++) {
            if (i == index) {//根据索引，修改选中样式
                // Tapping the selected tab again clears it. For example, with tab 1 selected,
                // click(1) leaves none selected, while click(2) selects 2 and clears 1.
                selected[i] = !selected[i];
            } else {
                selected[i] = false;
            }
        }
        notifyDataSetChanged();
    }

    ImageDeleteListener listener;

    public void setOnTabListener(ImageDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return labels != null ? labels.length : 0;
    }

    @Override
    public Object getItem(int position) {
        return labels[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int index, View convertView, ViewGroup parent) {
        TextHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_gv_tabel, null);
            holder = new TextHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.main_gv_tabel);
            convertView.setTag(holder);
        } else {
            holder = (TextHolder) convertView.getTag();
        }

        holder.textView.setText(labels[index]);
        // A fresh listener is attached on each bind, so a recycled view reports the index it
        // currently shows.
        holder.textView.setOnClickListener(new ImageDeleteClickListener(this, index));
        if (selected[index]) {
            holder.textView.setBackgroundResource(R.drawable.main_gv_bg_true);
            holder.textView.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.textView.setBackgroundResource(R.drawable.main_gv_bg);
            holder.textView.setTextColor(context.getResources().getColor(R.color.black));
        }
        return convertView;
    }


}
