/*
 * Opens AboutActivity from the adapter's context when a notice avatar is tapped; the adapter is
 * kept so the context is read at click time.
 */
package com.pellemex.zuzuapp.chat.adapter;

import android.content.Intent;
import android.view.View;

import com.pellemex.zuzuapp.personal.activity.AboutActivity;

class NoticeAvatarClickListener implements View.OnClickListener {
    final NoticeAdapter adapter;

    NoticeAvatarClickListener(NoticeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.context.startActivity(new Intent(adapter.context, AboutActivity.class));
    }
}
