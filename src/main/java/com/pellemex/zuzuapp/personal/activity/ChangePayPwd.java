/*
 * Lets a logged-in user change their payment password. Only the submit button's click reaches
 * submitPayPassword. That method checks lengths, the match between the two new entries and the
 * presence of a session token, then shows a loading indicator and posts the old and new values.
 * ChangePayPwdCallBack handles the reply. The activity joins the application's activity list in
 * initView and leaves it in onDestroy.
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

public class ChangePayPwd extends BaseActivity {


    @ViewInject(R.id.changepaypwd_edit_oldpassword)
    private EditText oldPasswordEdit;
    @ViewInject(R.id.changepaypwd_edit_newpassword)
    private EditText newPasswordEdit;
    @ViewInject(R.id.changepaypwd_edit_affirm)
    private EditText confirmPasswordEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.personal_activity_changepaypwd;
    }

    @Override
    protected void initView() {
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
        // Only the submit button id is acted on, and clicks from other views fall through with no
        // effect.
        switch (v.getId()) {
            case R.id.changepaypwd_btn_submit:
                submitPayPassword();
                break;
        }
    }


    /**
     * 修改支付密码
     */
    private void submitPayPassword() {
        // Unlike the login-password screen, the text here is not trimmed, so spaces count toward
        // the length and are sent as typed.
        String oldPwd = oldPasswordEdit.getText().toString();
        String newPwd = newPasswordEdit.getText().toString();
        String confirmPwd = confirmPasswordEdit.getText().toString();

        // Only the old and new entries are length-checked. The confirmation needs no own check,
        // because it must equal the new entry next.
        if (oldPwd.length() < 6 || newPwd.length() < 6) {
            ToastUtils.show(getApplicationContext(), "请输入6位密码");
            return;
        }

        if (!confirmPwd.equals(newPwd)) {
            ToastUtils.show(getApplicationContext(), "新密码输入不一致");
        } else if (TextUtils.isEmpty(GlobalApplication.getInstance().getToken())) {
            ToastUtils.show(getApplicationContext(), "请重新登录");
        } else {
            RequestParams params = new RequestParams();
            params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance().getToken());
            // The token goes both in the header and as a body field. The new value is sent as
            // newPayPwd and the old one as payPwd.
            params.addBodyParameter("token", GlobalApplication.getInstance().getToken());
            params.addBodyParameter("newPayPwd", newPwd);
            params.addBodyParameter("payPwd", oldPwd);
            // The loading indicator is shown only on the branch that actually sends.
            showLoading();
            httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.service.example/pay/updatePayPwd", params, new ChangePayPwdCallBack(this));
        }
    }

    @Override
    protected void onDestroy() {
        GlobalApplication.getInstance().removeActivity(this.getClass());
        // The activity leaves the application list before the framework teardown in
        // super.onDestroy.
        super.onDestroy();
    }
}
