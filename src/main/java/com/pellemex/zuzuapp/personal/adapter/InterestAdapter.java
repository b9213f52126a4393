/*
 * Binds user profiles (avatar, gender badge, age, id number, skill and name) into ListView rows.
 * In follow mode, each row can also toggle following that user. The adapter owns its own HttpUtils
 * with a 20-second connect timeout, a 30-second socket timeout and caching off. confirmFollow
 * sends a GET with the token header, and FollowCallback writes the new state back into items and
 * refreshes the list. type chooses the row mode: 2 shows the care icon only, and 3 also shows
 * follow state and wires a click listener.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.personal.domain.InterstBean;

import java.util.List;

public class InterestAdapter extends BaseAdapter {
    Context context;
    List<InterstBean> items;
    private int type;
    private HttpUtils http;

    /**
     * type 2 shows the care icon with no click action, type 3 enables the follow toggle, and any
     * other value skips the care-icon step.
     */
    public InterestAdapter(List<InterstBean> items, Context context, int type) {
        this.items = items;
        this.context = context;
        this.type = type;
        http = new HttpUtils();
        http.configTimeout(20 * 1000);
        http.configSoTimeout(30 * 1000);
        // A zero cache expiry makes each follow GET reach the server. Otherwise xUtils could
        // answer a repeated GET to the same URL from its cache.
        http.configCurrentHttpCacheExpiry(0);

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        InterestViewHolder holder = null;
        // Inflates and looks up the views only for a new row. Recycled rows get their holder back
        // from the view tag.
        if (convertView == null) {
            holder = new InterestViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_personal_msg_head, null);
            holder.avatar = (ImageView) convertView.findViewById(R.id.iv_head);
            holder.genderLayout = convertView.findViewById(R.id.order_item_view_gender);
            holder.genderIcon = (ImageView) convertView.findViewById(R.id.order_item_img_gender);
            holder.ageText = (TextView) convertView.findViewById(R.id.order_item_text_age);
            holder.numberText = (TextView) convertView.findViewById(R.id.tv_no);
            holder.skillText = (TextView) convertView.findViewById(R.id.tv_sall_skill);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            holder.careIcon = (ImageView) convertView.findViewById(R.id.iv_care);
            convertView.setTag(holder);
        } else {
            holder = (InterestViewHolder) convertView.getTag();
        }


        com.bumptech.glide.Glide.with(context).load(items.get(position).getHeadPhotoUrl()).
                error(R.drawable.index_img_default).centerCrop().into(holder.avatar);
        // Gender 1 gets the girl badge; every other value, including 0, gets the boy badge.
        if (items.get(position).getGender() == 1) {
            holder.genderLayout.setBackgroundResource(R.drawable.personal_preview_girl);
            holder.genderIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.girl_white));
        } else {
            holder.genderLayout.setBackgroundResource(R.drawable.personal_preview_boy);
            holder.genderIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.boy_white));
        }
        // Appending "" turns the int into a string, so setText(CharSequence) is called rather than
        // setText(int), which would treat the age as a resource id.
        holder.ageText.setText(items.get(position).getAge() + "");
        holder.nameText.setText(items.get(position).getNickname());
        holder.numberText.setText("租号：" + items.get(position).getZuzuid());
        // A null skill falls back to a fixed word. For example, a null skill shows "技能:预约".
        holder.skillText.setText("技能:" + (items.get(position).getSkill() == null ? "预约" : items.get(position).getSkill()));
        switch (type) {
            case 2:
                holder.careIcon.setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.careIcon.setVisibility(View.VISIBLE);
                Log.e("TAG", items.get(position).getAttent() + "");
                // attent 1 shows the followed icon; any other value shows the add-follow icon.
                if (items.get(position).getAttent() == 1) {
                    holder.careIcon.setImageResource(R.drawable.img_cared);
                } else {
                    holder.careIcon.setImageResource(R.drawable.img_add_care);
                }
                // A new listener is attached on each bind, so a recycled row's icon acts on the
                // position it now shows.
                holder.careIcon.setOnClickListener(new FollowClickListener(this, position));
                break;
        }
        return convertView;
    }

    /**
     * The same URL is sent whether the user is following or unfollowing. For example, id 7
     * requests ".../follow/confirm/7", and FollowCallback only flips the local attent once the
     * server accepts.
     */
    final void confirmFollow(int targetUserId, int position) {
        Log.e("TAG", targetUserId + "");
        RequestParams params = new RequestParams();
        params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance().getToken());
        http.send(HttpRequest.HttpMethod.GET, "https://www.rentapp.example/follow/confirm/" + targetUserId, params, new FollowCallback(this, position));
    }
}
