/*
 * Opens the comment screen for an answer row only while its content is empty. It passes the row's
 * aId as the "AID" extra under request code 5. The row index is read from the holder when tapped,
 * so a recycled row acts on the row it shows now. The context cast needs the adapter to hold an
 * Activity.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.pellemex.zuzuapp.content.activity.MyDisscussActivity;

class AnswerDiscussClickListener implements View.OnClickListener {
    final AnswerViewHolder holder;

    AnswerDiscussClickListener(AnswerViewHolder holder) {
        this.holder=holder;
    }

    @Override
    public void onClick(View v) {

        if (TextUtils.isEmpty(holder.adapter.asks.get(holder.position).getContent())) {
            ((Activity) holder.adapter.context).startActivityForResult(new Intent(holder.adapter.context, MyDisscussActivity.class).
                    putExtra("AID", holder.adapter.asks.get(holder.position).getaId()), 5);
        }
    }
}
