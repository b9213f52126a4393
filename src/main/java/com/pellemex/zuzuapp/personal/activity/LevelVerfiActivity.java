/*
 * Shows the logged-in user's verification state. The phone item's icon depends on whether the
 * level is 3, and the ID-card item shows the review status. A checkbox toggles a V3 status, which
 * updateV3Status sends to the server. The review label is set again in onResume, so it is
 * refreshed each time the screen comes back to the front.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.view.View;
import android.widget.CheckBox;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.personal.view.PersonlItemView;

public class LevelVerfiActivity extends BaseActivity {

    @ViewInject(R.id.item_phone_verfi)
    private PersonlItemView phoneItem;

    @ViewInject(R.id.item_idcard_verfi)
    private PersonlItemView idCardItem;

    @ViewInject(R.id.cb_specil_right)
    private CheckBox specialCheckBox;

    /**
     * Puts status into the URL path; V3StatusCallback is given the same status value.
     */
    void updateV3Status(int status){
        RequestParams params = new RequestParams();
        params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance().getToken());
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.rental.example/user/updateV3Status/" + status, params, new V3StatusCallback(this,status));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_level_verfi_activity;
    }

    @Override
    protected void initView() {
        if (GlobalApplication.getInstance().getLoginUser().getLevel() == 3) {
            phoneItem.setLeftIcon(R.drawable.v3);
        } else {
            phoneItem.setLeftIcon(R.drawable.vone);
        }
    }

    @Override
    protected void initListener() {
        // The checkbox listener is attached before setChecked below. Setting the initial state
        // therefore fires it once whenever the state changes: a V3 status of 1 means unchecked,
        // and any other value means checked.
        idCardItem.setOnClickListener(new LevelVerifyClickListener(this));
        specialCheckBox.setOnCheckedChangeListener(new LevelCheckChangeListener(this));
        specialCheckBox.setChecked(GlobalApplication.getInstance().getLoginUser().getV3status() != 1);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void click(View view) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A type outside 0 to 3 leaves the label unchanged.
        switch (GlobalApplication.getInstance().getLoginUser().getType()) {//审核类型：0表示未审核，1表示审核中，2表示审核通过，3表示审核失败
            case 0:
                idCardItem.setOperator("未审核");
                break;
            case 1:
                idCardItem.setOperator("审核中");
                break;
            case 2:
                idCardItem.setOperator("审核通过");
                break;
            case 3:
                idCardItem.setOperator("审核未通过");
                break;
        }
    }
}
