/*
 * Handles the response to EditData's profile save. After the server confirms, it writes the new
 * values from the form into owner.user and the logged-in user. It returns the sex, the nickname
 * and an update flag to the calling activity with RESULT_OK, then finishes. On any failure the
 * activity stays open with its inputs intact.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

import org.json.JSONException;

/** Request callback for saving the profile in EditData */
class ProfileSaveCallback extends RequestCallBack<String> {
    final EditData owner;

    ProfileSaveCallback(EditData owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LogUtils.e("fail----" + msg);
        owner.hideLoading();
        ToastUtils.show(owner.getApplicationContext(), "网络请求失败");
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LogUtils.e("success----" + responseInfo.result);
        // The loading indicator is hidden before parsing, so it also goes away when the response
        // is an error.
        owner.hideLoading();

        try {
            // Throws on an error result before anything below changes, so a rejected save leaves
            // the local user objects untouched.
            JsonUtils.checkResult(responseInfo.result);
            // These extras are what the calling activity receives: sex, nickname and update set to
            // true.
            Intent data = new Intent();
            data.putExtra("sex", owner.gender);
            data.putExtra("nickname", owner.nicknameEdit.getText().toString());
            data.putExtra("update", true);
            ToastUtils.show(owner.getApplicationContext(), "保存成功");
            // The logged-in user in GlobalApplication gets only the WeChat account. owner.user
            // receives the full set below.
            GlobalApplication.getInstance().getLoginUser().setWechartAccount(owner.wechatItem.getText());
            owner.user.setBirthday(owner.ageItem.getText());
            owner.user.setNickname(owner.nicknameEdit.getText().toString());
            owner.user.setGender(owner.gender);
            // selectedCity, selectedHoroscope and selectedIndustry must be non-null here, since
            // their ids are read without checks.
            owner.user.setArea(owner.selectedCity.get_id());
            // An empty height leaves the stored height as it was. A non-empty one must hold only
            // digits for Integer.parseInt, for example "175" becomes 175.
            if (!TextUtils.isEmpty(owner.heightItem.getText()))
                owner.user.setHeight(Integer.parseInt(owner.heightItem.getText()));
            owner.user.setWechartAccount(owner.wechatItem.getText());
            owner.user.setHoroscope(owner.selectedHoroscope.getId());
            owner.user.setVocation(owner.selectedIndustry.get_id());

            // The result is set before finish() so the caller receives it when this activity
            // closes.
            owner.setResult(Activity.RESULT_OK, data);
            owner.finish();
        } catch (JSONException e) {
            ToastUtils.show(owner.getApplicationContext(), "json解析异常");
        } catch (ErroeMessageException e) {
            ToastUtils.show(owner.getApplicationContext(), e.getMessage());
        }
    }
}
