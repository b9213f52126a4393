/*
 * Holds the image and label of one profile media item and forwards its touches. A click on the
 * image reports onImageClick and a click on the label reports onTextClick, each with the item's
 * position. A long press on the image reports onItemLongClick. Each report is skipped when the
 * adapter has no listener.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weiyao.zuzuapp.R;

class UserInfoImgHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener, View.OnLongClickListener {
    final UserInfoImgAdapter owner;
    ImageView image;
    TextView text;

    public UserInfoImgHolder(UserInfoImgAdapter owner, View view) {
        super(view);
        this.owner = owner;
        image = (ImageView) view.findViewById(R.id.userinfo_item_img);
        text = (TextView) view.findViewById(R.id.userinfo_item_text);
        image.setOnClickListener(this);
        text.setOnClickListener(this);
        image.setOnLongClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.userinfo_item_img:
                if (owner.listener != null)
                    owner.listener.onImageClick(getPosition());
                break;
            case R.id.userinfo_item_text:
                if (owner.listener != null)
                    owner.listener.onTextClick(getPosition());
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (owner.listener != null)
            owner.listener.onItemLongClick(getPosition());
        // Returns true even when there is no listener, so the long press is consumed and no click
        // follows it on the image.
        return true;
    }
}
