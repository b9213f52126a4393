/*
 * Handles the response to a V3 status update sent from LevelVerfiActivity. It keeps the status
 * that was requested and copies it into the logged-in user only once the server accepts it. No
 * loading dialog is involved, so failures only show a toast.
 */
package com.pellemex.zuzuapp.personal.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

import org.json.JSONException;

/**
 * Request callback for a V3 status update.
 */
class V3StatusCallback extends RequestCallBack<String> {
    final LevelVerfiActivity owner;
    /**
     * Status sent in the request, either 1 or 2 when it comes from LevelCheckChangeListener.
     */
    private final int v3Status;

    V3StatusCallback(LevelVerfiActivity activity, int v3Status) {
        owner = activity;
        this.v3Status = v3Status;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // The local status is unchanged on failure, while the switch stays in its new position.
        ToastUtils.show(owner.getApplicationContext(), "网络请求失败！");
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        try {
            JsonUtils.checkResult(responseInfo.result);
            // Written only after checkResult passes, so the stored status follows what the server
            // accepted.
            GlobalApplication.getInstance().getLoginUser().setV3status(v3Status);
        } catch (JSONException | ErroeMessageException e1) {
            e1.printStackTrace();
            ToastUtils.show(owner.getApplicationContext(), e1.getMessage());
        }
    }
}
