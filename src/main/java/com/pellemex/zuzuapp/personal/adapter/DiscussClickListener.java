/*
 * Opens the comment screen for a PersonAskViewHolder row only while its content is empty, sending
 * the row's aId as "AID" under request code 4. The context cast needs the adapter to hold an
 * Activity.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.pellemex.zuzuapp.content.activity.MyDisscussActivity;

class DiscussClickListener implements View.OnClickListener {
    final PersonAskViewHolder holder;

    DiscussClickListener(PersonAskViewHolder holder) {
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
