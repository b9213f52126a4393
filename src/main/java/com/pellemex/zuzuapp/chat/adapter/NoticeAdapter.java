/*
 * Lists notices, one MesgBean per row. Each row shows the bean's content, its push time or the
 * current time when that is empty, and an avatar that opens AboutActivity through
 * NoticeAvatarClickListener. A new row and NoticeViewHolder are inflated on every getView call.
 */
package com.pellemex.zuzuapp.chat.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.jiguang.MesgBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NoticeAdapter extends BaseAdapter {
    Context context;
    private List<MesgBean> notices;
    private Activity activity;


    public NoticeAdapter(Context context, List<MesgBean> notices) {
        this.context = context;
        // The context must be an Activity, or this cast throws ClassCastException.
        this.activity = (Activity) context;
        this.notices = notices;
        ;
    }

    @Override
    public int getCount() {
        return notices == null ? 0 : notices.size();
    }

    @Override
    public Object getItem(int i) {
        return notices.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        final MesgBean bean = notices.get(i);
        NoticeViewHolder holder = null;

        // holder was just set to null, so this branch is always taken.
        if (null == holder) {
            holder = new NoticeViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.activity_xiao_zu_item, null);
            holder.headImage = (ImageView) view.findViewById(R.id.iv_userhead_pressed);
            holder.contentText = (TextView) view.findViewById(R.id.tv_notice_content);
            holder.timeText = (TextView) view.findViewById(R.id.timestamp);
            view.setTag(holder);
        } else {
            holder = (NoticeViewHolder) view.getTag();
        }

        // A new click listener is attached per row; it needs only the adapter's context.
        holder.headImage.setOnClickListener(new NoticeAvatarClickListener(this));
        holder.contentText.setText(bean.getContent());
        // A missing push time is shown as the moment the row is drawn, with year, month, day,
        // hours, minutes and seconds. It therefore changes each time the row is redrawn.
        if (TextUtils.isEmpty(bean.getPushTime())) {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
            holder.timeText.setText(df.format(new Date(System.currentTimeMillis())));// new Date()为获取当前系统时间
        } else {
            holder.timeText.setText(bean.getPushTime());
        }
        return view;
    }


}
