/*
 * Shows PersonMyAskDicBean entries in item_layout_ask rows, with only avatar, nickname, content
 * and add time visible. On first use of a row, getView inflates it and fills a MyAskDicViewHolder
 * with the widget lookups. On every call it reads the holder back from the view tag and sets the
 * values. The voice area, listen count, comment button, state and price are hidden on every bind.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.common.utils.CircleCropTransformation;
import com.pellemex.zuzuapp.personal.domain.PersonMyAskDicBean;

import java.util.List;

public class MyAskDicAdapter extends BaseAdapter {
    /**
     * Circle-crop transform built once from the context and reused for every avatar load.
     */
    private CircleCropTransformation circleTransform;

    private Context context;
    private List<PersonMyAskDicBean> list;

    public MyAskDicAdapter(Context context, List<PersonMyAskDicBean> list) {
        this.list = list;
        this.context = context;
        circleTransform = new CircleCropTransformation(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is the position itself, so the same bean gets a different id when the list
        // shifts.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MyAskDicViewHolder holder;
        if (convertView == null) {
            holder = new MyAskDicViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_layout_ask, null);
            holder.headImage = (ImageView) convertView.findViewById(R.id.iv_question_head);
            holder.nickname = (TextView) convertView.findViewById(R.id.tv_nickname);
            holder.price = (TextView) convertView.findViewById(R.id.tvprice);
            holder.state = (TextView) convertView.findViewById(R.id.tv_ask_state);
            holder.content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.listenCount = (TextView) convertView.findViewById(R.id.tv_linsten_no);
            holder.adviceButton = (TextView) convertView.findViewById(R.id.tv_go_advice);
            holder.askHead = (ImageView) convertView.findViewById(R.id.iv_ask_head);
            holder.listenButton = (TextView) convertView.findViewById(R.id.iv_ask_listen);
            holder.voiceLayout = (RelativeLayout) convertView.findViewById(R.id.rl_ask_voice);
            convertView.setTag(holder);
        }
        // Read from the tag on both paths, so a new row and a recycled row are bound the same way.
        holder = (MyAskDicViewHolder) convertView.getTag();
        // The ask adapters use the same layout, so these parts are hidden on every bind to leave
        // only the comment fields in this list.
        holder.voiceLayout.setVisibility(View.GONE);
        holder.listenCount.setVisibility(View.GONE);
        holder.adviceButton.setVisibility(View.GONE);
        holder.content.setText(list.get(position).getContent());
        holder.time.setText(list.get(position).getAdd_time());
        holder.nickname.setText(list.get(position).getNickname());
        // Failed avatar loads fall back to mine_logo_big.
        com.bumptech.glide.Glide.with(context).load(list.get(position).getHeadPhotoUrl()).transform(circleTransform).error(R.drawable.mine_logo_big).into(holder.headImage);
        holder.state.setVisibility(View.GONE);
        holder.price.setVisibility(View.GONE);
        return convertView;
    }
}
