/*
 * Lets the logged-in user bind an Alipay account under a payee name. loadData prefills both
 * fields, and the submit button, routed through click, validates them. submitBind posts the two
 * fields with the token header, and AlipayBindCallback handles the reply.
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

public class AlipayBundActivity extends BaseActivity {
    @ViewInject(R.id.alipaybund_edit_account)
    EditText accountEdit;
    @ViewInject(R.id.alipaybund_edit_name)
    EditText nameEdit;
    String tag = "AlipayBundActivity";

    @Override
    protected int getLayoutId() {
        return R.layout.personal_activity_bundalipay;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void click(View v) {
        // Only the submit button's id is handled here; clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.alipaybund_btn_submit:
                submitBind();
                break;
        }
    }

    @Override
    protected void loadData() {
        // Prefills both fields from the logged-in user, so getLoginUser() must be non-null here.
        accountEdit.setText(GlobalApplication.getInstance().getLoginUser().getAlipayAccount());
        nameEdit.setText(GlobalApplication.getInstance().getLoginUser().getPayName());
    }

    /**
     * 提交绑定
     */
    private void submitBind() {
        String account = accountEdit.getText().toString();
        String name = nameEdit.getText().toString();
        // If either field is empty, a toast is shown and no request is sent. TextUtils.isEmpty
        // checks only length, so a field holding only spaces still passes.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(account)) {
            ToastUtils.show(getApplicationContext(), "账号或姓名不能为空");
        } else {
            RequestParams params = new RequestParams();
            params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance().getToken());
            params.addBodyParameter("account", account);
            params.addBodyParameter("name", name);
            // The loading indicator is shown before the request, leaving AlipayBindCallback to
            // deal with the result.
            showLoading();
            httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.rentapp.example/alipay/bind", params, new AlipayBindCallback(this));
        }
    }

}
