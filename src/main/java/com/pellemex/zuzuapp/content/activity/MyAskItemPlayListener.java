/*
 * Decides what tapping listen on an answerList entry does. The logged-in user's own entries only
 * get a toast. Entries with no voice URL send the user to PayCashActivity with request code 1.
 * Entries with a URL start playback through the activity's loader.
 */
package com.pellemex.zuzuapp.content.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.content.paycenter.PayCashActivity;
import com.pellemex.zuzuapp.personal.adapter.OnListenClickListener;

class MyAskItemPlayListener implements OnListenClickListener {
    final MyAskActivity activity;

    MyAskItemPlayListener(MyAskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onListenClick(int position) {
        // Ownership is decided by comparing the entry's user id with the id of GlobalApplication's
        // login user.
        if (activity.answerList.get(position).getUser().get_id() == GlobalApplication.getInstance().getLoginUser().get_id()) {
            ToastUtils.show(activity, "此条语音由您自己发出，请到我的->我的回答中直接听取！");
        } else if (TextUtils.isEmpty(activity.answerList.get(position).getVoice())) {
            activity.answerAdapter.notifyDataSetChanged();
            activity.selectedAnswerIndex = position;
            // The price extra is listen_price divided by 100 as a float, so a stored 250 is sent
            // as 2.5; selectedAnswerIndex already holds this position when the payment screen
            // starts.
            activity.startActivityForResult(new Intent(activity, PayCashActivity.class).putExtra("price", activity.answerList.get(position).getListen_price() / 100f), 1);
        } else {
            // Play state 1 is set and drawn before playFromUrl is asked to play this position.
            activity.answerList.get(position).setPlayState(1);
            activity.answerAdapter.notifyDataSetChanged();
            activity.loader.playFromUrl(position, activity.answerList.get(position).getVoice(), activity.askRefreshCallback);
        }
    }
}
