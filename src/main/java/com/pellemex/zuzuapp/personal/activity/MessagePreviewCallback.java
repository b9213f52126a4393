/*
 * Handles the response that loads data for MessagePreview. The data object holds a "user" field
 * and a "photos" field, both JSON text. The user field is turned into a UserBean through the
 * owner's Gson, and the photos field into a DynamicBean array. Both results are stored on the
 * owner before loadPreviewImages runs, so that method can read them.
 */
package com.pellemex.zuzuapp.personal.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.content.domain.DynamicBean;
import com.pellemex.zuzuapp.personal.domain.UserBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request callback for MessagePreview's profile load.
 */
class MessagePreviewCallback extends RequestCallBack<String> {
    final MessagePreview owner;

    MessagePreviewCallback(MessagePreview preview) {
        owner = preview;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // A failed request only hides the loading indicator. No message is shown.
        owner.hideLoading();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LogUtils.e(responseInfo.result);
        owner.hideLoading();
        try {
            // parseDataObject throws ErroeMessageException when the server reports an error, which
            // leads to the message toast below.
            JSONObject userObj = JsonUtils.parseDataObject(responseInfo.result);
            // getString throws JSONException if "user" is missing, before either owner field is
            // changed.
            owner.user = owner.gson.fromJson(userObj.getString("user"), UserBean.class);
            owner.dynamics = JsonUtils.parseArray(userObj.getString("photos"), DynamicBean[].class);
            // Runs only once both user and dynamics are set, because any parse failure jumps
            // straight to a catch.
            owner.loadPreviewImages();
        } catch (JSONException e1) {
            ToastUtils.show(owner.getApplicationContext(), "json解析异常");
        } catch (ErroeMessageException e) {
            ToastUtils.show(owner.getApplicationContext(), e.getMessage());
        }
    }
}
