/*
 * Opens the comment screen for a listened row only while its content is still empty, sending aId
 * as "AID" under request code 4, the same code DiscussClickListener uses. The position is read
 * from the holder at click time.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.pellemex.zuzuapp.content.activity.MyDisscussActivity;

class ListenDiscussClickListener implements View.OnClickListener {
    final ListenViewHolder holder;

    ListenDiscussClickListener(ListenViewHolder holder) {
        this.holder=holder;
    }

    @Override
    public void onClick(View v) {

        if (TextUtils.isEmpty(holder.adapter.asks.get(holder.position).getContent())) {
            ((Activity) holder.adapter.context).startActivityForResult(new Intent(holder.adapter.context, MyDisscussActivity.class).
                    putExtra("AID", holder.adapter.asks.get(holder.position).getaId()), 4);
        }
    }
}
