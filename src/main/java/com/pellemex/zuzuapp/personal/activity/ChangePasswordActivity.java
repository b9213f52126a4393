/*
 * Lets a logged-in user change their login password. The three input fields are injected by
 * xUtils, and any click routed to click starts submitPassword. That method checks the input
 * locally, then posts the new and old passwords with the session token, and ChangePasswordCallBack
 * handles the reply. The activity joins the application's activity list in initView and leaves it
 * in onDestroy.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

public class ChangePasswordActivity extends BaseActivity {
    @ViewInject(R.id.et_input_oldpassword)
    private EditText oldPasswordEdit;
    @ViewInject(R.id.et_input_newpassword)
    private EditText newPasswordEdit;
    @ViewInject(R.id.et_confirm_password)
    private EditText confirmPasswordEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_chpassword_activity;
    }

    @Override
    protected void initView() {
        // The activity is registered in the application-wide list here, and onDestroy removes it
        // by class, so these two calls must stay paired.
        GlobalApplication.getInstance().addActivity(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void click(View v) {
        // The view id is not checked, so a click from any view wired to this handler submits the
        // form.
        submitPassword();
    }


    /**
     * 修改密码
     */
    private void submitPassword() {
        // Each field is trimmed, so surrounding spaces neither count toward the length minimum nor
        // reach the server.
        String oldPwd = oldPasswordEdit.getText().toString().trim();
        String newPwd = newPasswordEdit.getText().toString().trim();
        String confirmPwd = confirmPasswordEdit.getText().toString().trim();

        //判断密码的长度
        if (TextUtils.isEmpty(oldPwd) || oldPwd.length() < 6) {
            ToastUtils.show(getApplicationContext(), "请输入6-16位密码");
            return;
        }

        if (TextUtils.isEmpty(newPwd) || newPwd.length() < 6) {
            ToastUtils.show(getApplicationContext(), "请输入6-16位密码");
            return;
        }
        if (TextUtils.isEmpty(confirmPwd) || confirmPwd.length() < 6) {
            ToastUtils.show(getApplicationContext(), "请输入6-16位密码");
            return;
        }

        // The comparison is exact and case-sensitive, and it runs only after all three length
        // checks pass.
        if (!newPwd.equals(confirmPwd)) {
            ToastUtils.show(getApplicationContext(), "确认密码不一致");
            return;
        }


        RequestParams params = new RequestParams();
        // The token is sent as a header only. The new password goes as pwd and the old one as
        // oldPwd.
        params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance().getToken());
        params.addBodyParameter("pwd", newPwd);
        params.addBodyParameter("oldPwd", oldPwd);
        // The send is asynchronous, and ChangePasswordCallBack receives this activity to act on
        // the reply.
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.service.example/user/updatePassword", params, new ChangePasswordCallBack(this));
    }

    @Override
    protected void onDestroy() {
        GlobalApplication.getInstance().removeActivity(this.getClass());
        super.onDestroy();
    }
}
