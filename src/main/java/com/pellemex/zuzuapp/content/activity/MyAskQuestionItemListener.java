/*
 * Handles taps on an askList entry while the questions tab is shown, reaching MyAskActivity
 * through the MyAskQuestionTabClickListener that created it. The logged-in user's own entries only
 * get a toast. Entries with no voice URL go to PayCashActivity with request code 2. All other
 * entries start playback.
 */
package com.pellemex.zuzuapp.content.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.content.paycenter.PayCashActivity;
import com.pellemex.zuzuapp.personal.adapter.OnAnswerClickListener;

class MyAskQuestionItemListener implements OnAnswerClickListener {
    final MyAskQuestionTabClickListener tabListener;

    MyAskQuestionItemListener(MyAskQuestionTabClickListener tabListener) {
        this.tabListener = tabListener;
    }

    @Override
    public void onAnswerClick(int position) {
        // An entry counts as the user's own when its user id equals the id of GlobalApplication's
        // login user.
        if (tabListener.activity.askList.get(position).getUser().get_id() == GlobalApplication.getInstance().getLoginUser().get_id()) {
            ToastUtils.show(tabListener.activity, "此问题由您自己发出，请至我的->我的提问中查看");
        } else if (TextUtils.isEmpty(tabListener.activity.askList.get(position).getVoice())) {
            // The tapped position is stored before the payment screen starts.
            tabListener.activity.selectedAskIndex = position;
            // The price extra is listen_price / 100f, so a stored 150 is sent as 1.5.
            tabListener.activity.startActivityForResult(new Intent(tabListener.activity, PayCashActivity.class).putExtra("price", tabListener.activity.askList.get(position).getListen_price() / 100f), 2);
        } else {
            // Play state 1 is set and drawn before playFromUrl is asked to play this position.
            tabListener.activity.askList.get(position).setPlayState(1);
            tabListener.activity.askAdapter.notifyDataSetChanged();
            tabListener.activity.loader.playFromUrl(position, tabListener.activity.askList.get(position).getVoice(), tabListener.activity.answerRefreshCallback);
        }
    }
}
