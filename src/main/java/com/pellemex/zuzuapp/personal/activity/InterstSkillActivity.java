/*
 * Shows a list of the user's favorite skills. loadData posts a request that carries only the token
 * and hands the reply to InterestListCallback, while taps on list items go to
 * SkillItemClickListener.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.view.View;
import android.widget.ListView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.view.TopView;
import com.pellemex.zuzuapp.personal.domain.InterstBean;

import java.util.List;

public class InterstSkillActivity extends BaseActivity {

    @ViewInject(R.id.detailyueorder_top)
    private TopView topView;

    @ViewInject(R.id.lv_skill)
    ListView skillList;

    /**
     * Taken from the intent extra tag; it is -1 when the caller passed none.
     */
    int tag;

    List<InterstBean> favorites;

    /**
     * Shows the loading dialog before sending. The request has no body parameters, only the token
     * header.
     */
    private void requestFavorites(){
        loadingDialog.showLoading();
        RequestParams params = new RequestParams();
        params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance().getToken());
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.rental.example/skill/getFavorites", params, new InterestListCallback(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_interst_skill_activity;
    }

    @Override
    protected void initView() {
        // The title comes from the launching intent's title extra.
        topView.setTitle(getIntent().getStringExtra("title"));
        tag = getIntent().getIntExtra("tag",-1);
    }

    @Override
    protected void initListener() {
        skillList.setOnItemClickListener(new SkillItemClickListener(this));
    }

    @Override
    protected void loadData() {
        requestFavorites();
    }

    @Override
    public void click(View view) {

    }
}
