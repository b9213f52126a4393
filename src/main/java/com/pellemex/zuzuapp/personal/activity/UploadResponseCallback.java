/*
 * Collects upload results for AddDynamic. Each success takes the first URL from the reply's JSON
 * array and appends it, with a comma, to the activity's uploadUrls. When the URL count equals the
 * expected total, it posts message 1 carrying the joined string to the activity's handler.
 * Failures and bad replies hide the loading indicator, with a toast on network failure.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.os.Message;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;

class UploadResponseCallback extends RequestCallBack<String> {
    private final int totalCount;

    final UploadImagesRunnable owner;

    UploadResponseCallback(UploadImagesRunnable runnable, int count) {
        owner = runnable;
        totalCount = count;
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
        ToastUtils.show(owner.owner.getApplicationContext(), "上传失败检查网络");
        owner.owner.hideLoading();
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0) {
        LogUtils.d("成功的获取到了地址：" + arg0.result);
        try {
            // parseDataString throws ErroeMessageException on an error reply. Its data must be a
            // JSON array string; otherwise the JSONException is caught below.
            JSONArray array = new JSONArray(JsonUtils.parseDataString(arg0.result));
            String imageUrl = array.getString(0);
            owner.owner.uploadUrls = owner.owner.uploadUrls
                    + imageUrl + ",";
            // String.split drops trailing empty strings, so "a,b,c," splits into 3 pieces and
            // matches a total of 3.
            String[] urlArrays = owner.owner.uploadUrls.split(",");
            LogUtils.v("Url地址:"
                    + owner.owner.uploadUrls);
            // Only an exact match sends the message; a count past the total sends nothing.
            if (urlArrays.length == totalCount) {
                LogUtils.e("最终的Url地址:"
                        + owner.owner.uploadUrls);
                Message message = new Message();
                message.what = 1;
                // The string is passed as built, so the handler receives it with its trailing
                // comma.
                message.obj = owner.owner.uploadUrls;
                owner.owner.handler.sendMessage(message);
            }
        } catch (JSONException e) {
            owner.owner.hideLoading();
            e.printStackTrace();
        } catch (ErroeMessageException e) {
            e.printStackTrace();
            owner.owner.hideLoading();
        }
    }
}
