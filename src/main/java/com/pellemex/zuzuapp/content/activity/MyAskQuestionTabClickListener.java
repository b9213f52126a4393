/*
 * Switches MyAskActivity to its questions view. It swaps the tab colours and underline, sets
 * showingAsks to false and installs a new PersonAskAnswerAdapter over askList on the shared list
 * view. It then starts a first load with mode 0.
 */
package com.pellemex.zuzuapp.content.activity;

import android.view.View;

import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.personal.adapter.PersonAskAnswerAdapter;

class MyAskQuestionTabClickListener implements View.OnClickListener {
    final MyAskActivity activity;

    MyAskQuestionTabClickListener(MyAskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.adviceTab.setTextColor(activity.getResources().getColor(R.color.text_color_grey));
        activity.interestingTab.setTextColor(activity.getResources().getColor(R.color.blue_bg));
        activity.deviceLine.setBackgroundResource(R.color.blue_bg);
        activity.interestingLine.setBackgroundResource(R.color.default_line);
        activity.showingAsks = false;
        // A new adapter is built on every click, so the answer-tap listener has to be attached
        // again afterwards, as the last line does.
        activity.askAdapter = new PersonAskAnswerAdapter(activity, activity.askList);
        activity.answerListView.setAdapter(activity.askAdapter);
        activity.loadAsks(0);
        activity.askAdapter.setListener(new MyAskQuestionItemListener(this));
    }
}
