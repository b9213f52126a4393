/*
 * Handles the reply to a follow toggle for one InterestAdapter row. On success it flips that row's
 * attent between 0 and 1, refreshes the list and shows a success toast. On an HTTP failure, or a
 * server error raised by JsonUtils.checkResult, it shows the message instead.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

import org.json.JSONException;

class FollowCallback extends RequestCallBack<String> {
    final InterestAdapter owner;
    /**
     * This is the row index at click time, so the adapter's list must not be reordered or shrunk
     * while the request is in flight.
     */
    private final int position;

    FollowCallback(InterestAdapter interestAdapter, int position) {
        this.owner = interestAdapter;
        this.position = position;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        ToastUtils.show(owner.context, msg);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        Log.e("TAG关注", responseInfo.result);
        try {
            // checkResult throws before any state change, so a rejected request leaves the row's
            // follow icon as it was.
            JsonUtils.checkResult(responseInfo.result);
            // An attent value other than 0 or 1 is left unchanged, yet the list still refreshes
            // and the success toast still shows.
            switch (owner.items.get(position).getAttent()) {
                case 0:
                    owner.items.get(position).setAttent(1);
                    break;
                case 1:
                    owner.items.get(position).setAttent(0);
                    break;
            }
            owner.notifyDataSetChanged();
            ToastUtils.show(owner.context, "操作成功");

        } catch (JSONException | ErroeMessageException e) {
            e.printStackTrace();
            ToastUtils.show(owner.context, e.getMessage());
        }
    }
}
