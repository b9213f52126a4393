/*
 * Switches MyAskActivity to its answers view, the counterpart of MyAskQuestionTabClickListener. It
 * swaps the tab colours and underlines and sets showingAsks to true. A fresh
 * PersonAskListenAdapter over answerList replaces the list view's adapter before loadAnswers(0)
 * starts a first load.
 */
package com.pellemex.zuzuapp.content.activity;

import android.view.View;

import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.personal.adapter.PersonAskListenAdapter;

class MyAskVoiceTabClickListener implements View.OnClickListener {
    final MyAskActivity activity;

    MyAskVoiceTabClickListener(MyAskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.adviceTab.setTextColor(activity.getResources().getColor(R.color.blue_bg));
        activity.interestingTab.setTextColor(activity.getResources().getColor(R.color.text_color_grey));
        activity.deviceLine.setBackgroundResource(R.color.default_line);
        activity.interestingLine.setBackgroundResource(R.color.blue_bg);
        activity.showingAsks = true;
        activity.answerAdapter = new PersonAskListenAdapter(activity, activity.answerList);
        activity.answerListView.setAdapter(activity.answerAdapter);
        activity.loadAnswers(0);
    }
}
