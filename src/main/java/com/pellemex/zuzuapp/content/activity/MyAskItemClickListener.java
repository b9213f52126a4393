/*
 * Item click handler for MyAskActivity's list that opens PersonMyDicussActivity for the tapped
 * answerList entry, passing its aId as "aid" and its nickname as "name".
 */
package com.pellemex.zuzuapp.content.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pellemex.zuzuapp.personal.activity.PersonMyDicussActivity;

class MyAskItemClickListener implements AdapterView.OnItemClickListener {
    final MyAskActivity activity;

    MyAskItemClickListener(MyAskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps do nothing unless showingAsks is true, which MyAskVoiceTabClickListener sets when
        // the answers tab is chosen.
        if (activity.showingAsks) {
            activity.startActivity(new Intent(activity, PersonMyDicussActivity.class).putExtra("aid", activity.answerList.get(position).getaId()).putExtra("name", activity.answerList.get(position).getNickname()));
        }
    }
}
