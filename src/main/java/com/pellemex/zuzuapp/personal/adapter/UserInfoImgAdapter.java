/*
 * Binds a user's profile media into a RecyclerView. The first three positions are fixed slots for
 * avatar, video and pictures, and later positions are plain images. The mode field decides whether
 * a slot shows an edit label or a view-only label. Every image loads center-cropped with rounded
 * corners, and each slot has its own fallback drawable. UserInfoImgHolder catches clicks and long
 * presses and hands them to the listener set here.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.common.view.RoundedCornersTransform;
import com.pellemex.zuzuapp.personal.domain.UserInfoImgBean;

import java.util.List;

public class UserInfoImgAdapter extends RecyclerView.Adapter{

    private List<UserInfoImgBean> imgList;
    private int mode;
    private Context context;
    private RoundedCornersTransform transform;
    /**
     * Package-visible so UserInfoImgHolder can forward its clicks to it; it may be null.
     */
    UserInfoImgListener listener;

    public UserInfoImgAdapter(List<UserInfoImgBean> imgList, Context context, int mode) {
        this.imgList = imgList;
        this.context = context;
        this.mode = mode;
        transform = new RoundedCornersTransform(this.context);
    }

    /**
     * Inflates the item layout without a parent and wraps it in a holder that wires up its own
     * click handling.
     */
    public UserInfoImgHolder createHolder(ViewGroup parent, int position){
        View view = LayoutInflater.from(context).inflate(R.layout.personal_item_userinfoimg, null);
        return new UserInfoImgHolder(this, view);
    }

    public void setListener(UserInfoImgListener listener) {
        this.listener = listener;
    }

    // mode 0 shows the edit labels on the first three items
    public void bindImage(final UserInfoImgHolder holder, int position){
        String imgUrl = imgList.get(position).getImgUrl();
        // Avatar slot: outside mode 0 its label is hidden.
        if (position == 0){
            Glide.with(context).load(imgUrl)
                    .error(R.drawable.index_img_default)
                    .transform(transform)
                    .centerCrop().into(holder.image);
            if (mode == 0){
                holder.text.setText("编辑头像");
                holder.text.setVisibility(View.VISIBLE);
            }else{
                holder.text.setVisibility(View.GONE);
            }
        }else if(position == 1){
            Glide.with(context).load(imgUrl)
                    .error(R.drawable.personalinfo_img_video)
                    .transform(transform)
                    .centerCrop().into(holder.image);
            if (mode == 0){
                holder.text.setText("编辑视频");
                holder.text.setVisibility(View.VISIBLE);
            }else{
                // Outside mode 0 the video label stays visible and reflects whether a URL exists:
                // a null or empty URL shows the no-video text, and anything else shows the
                // view-video text.
                holder.text.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(imgUrl)){
                    holder.text.setText("暂无视频");
                }else {
                    holder.text.setText("查看视频");
                }
            }
        }else if (position == 2){
            Glide.with(context).load(imgUrl)
                    .error(R.drawable.personalinfo_img_picture)
                    .transform(transform)
                    .centerCrop().into(holder.image);
            if (mode == 0){
                holder.text.setText("上传图片");
                holder.text.setVisibility(View.VISIBLE);
            }else {
                holder.text.setVisibility(View.GONE);
            }
        }else{
            // Positions 3 and above never show a label, so a holder recycled from one of the slots
            // loses its old text.
            holder.text.setVisibility(View.GONE);
            Glide.with(context).load(imgUrl)
                    .error(R.drawable.index_img_default)
                    .transform(transform)
                    .centerCrop().into(holder.image);
        }
    }

    @Override
    public int getItemCount() {
        return imgList == null ? 0 : imgList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindImage((UserInfoImgHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No view types are declared, so every row is built with the same holder and layout.
        return createHolder(parent, viewType);
    }
}
