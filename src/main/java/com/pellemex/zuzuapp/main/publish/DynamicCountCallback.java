package com.pellemex.zuzuapp.main.publish;

import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class DynamicCountCallback extends RequestCallBack<String> {

    final ConversationListFragment owner;

    DynamicCountCallback(ConversationListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LogUtils.e(responseInfo.result);
        try {
            JSONObject result = new JSONObject(responseInfo.result);
            if (result.getInt("errorCode") == 0) {
                if (result.getInt("data") > owner.prefs.getInt("dynamicCount", 0)) {
                    owner.unreadMsgView.setVisibility(View.VISIBLE);
                }else{
                    owner.unreadMsgView.setVisibility(View.GONE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

}
