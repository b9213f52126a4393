/*
 * Lists friend requests. Each row shows the requester's avatar, loaded through Glide with rounded
 * corners, the nickname, an optional message, and either accept and reject buttons or a status
 * label. Button clicks go through AcceptClickListener and RejectClickListener, which call the
 * ActionListener set by setActionListener with the row position and a code of 1 or 2. Those click
 * classes read the listener when the click happens, so a listener set after the rows are drawn
 * still receives clicks.
 */
package com.pellemex.zuzuapp.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.chat.domain.ApplyFriendsBean;
import com.pellemex.zuzuapp.common.view.RoundedCornersTransform;

import java.util.List;

public class FriendApplyAdapter extends BaseAdapter {
    private Context context;
    private com.bumptech.glide.RequestManager glide;
    private List<ApplyFriendsBean> items;
    private RoundedCornersTransform transform;
    ActionListener listener;

    public FriendApplyAdapter(Context context, List<ApplyFriendsBean> items) {
        this.context = context;
        this.items = items;
        // The Glide request manager is bound to this context once and reused for every row's
        // avatar.
        this.glide = com.bumptech.glide.Glide.with(context);
        transform = new RoundedCornersTransform(context, 8);
    }

    public void setActionListener(ActionListener listener){
        this.listener = listener;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ApplyViewHolder holder = null;
        ApplyFriendsBean bean = items.get(position);
        // holder was just set to null, so this check always passes and every call inflates a new
        // row with a new holder.
        if (null == holder) {
            holder = new ApplyViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_add_friends_item, null);
            holder.avatar = (ImageView) convertView.findViewById(R.id.activity_friend_news_item_pictures);
            holder.nameText = (TextView) convertView.findViewById(R.id.activity_friend_news_item_name);
            holder.reasonText=(TextView) convertView.findViewById(R.id.tv_reqContent);
            convertView.setTag(holder);
        } else {
            holder = (ApplyViewHolder) convertView.getTag();
        }

        // The bundled logo is shown when the avatar URL fails to load.
        glide.load(bean.getHeadPhotoUrl())
                .asBitmap()
                .error(R.drawable.icon_logo_version3)
                .centerCrop()
                .transform(transform)
                .into(holder.avatar);

        holder.nameText.setText(bean.getNickname());
        // The friendname field supplies the text shown under the name; a null or empty value hides
        // that line.
        if(bean.getFriendname()!=null && !bean.getFriendname().equals("")){
            holder.reasonText.setVisibility(View.VISIBLE);
            holder.reasonText.setText(bean.getFriendname());
        }else{
            holder.reasonText.setVisibility(View.GONE);
        }
        holder.acceptButton = (TextView) convertView.findViewById(R.id.activity_friend_news_item_yes);
        holder.rejectButton = (TextView) convertView.findViewById(R.id.activity_friend_news_item_no);
        holder.stateText = (TextView) convertView.findViewById(R.id.activity_friend_news_item_state);

        // Status 1 shows the accepted label and status 2 the rejected label, and both hide the
        // buttons. Any other status leaves the buttons and label as the layout defines them.
        if (bean.getStatus() == 1) {
            holder.acceptButton.setVisibility(View.GONE);
            holder.rejectButton.setVisibility(View.GONE);
            holder.stateText.setVisibility(View.VISIBLE);
            holder.stateText.setText("已接受");
        } else if (bean.getStatus() == 2) {
            holder.acceptButton.setVisibility(View.GONE);
            holder.rejectButton.setVisibility(View.GONE);
            holder.stateText.setVisibility(View.VISIBLE);
            holder.stateText.setText("已拒绝");
        }

        // Listeners are attached even when the buttons are hidden; a view that is GONE receives no
        // clicks.
        holder.acceptButton.setOnClickListener(new AcceptClickListener(this, position));
        holder.rejectButton.setOnClickListener(new RejectClickListener(this, position));
        return convertView;
    }
}
