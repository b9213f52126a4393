/*
 * Shows the reviews for the lease id passed as the "id" extra, split into two tabs. initView
 * attaches the tab listeners, creates a list for each tab and at once requests the type-1 reviews;
 * loadData does nothing. Both load methods post leaseId and a type to the same endpoint with the
 * token header, and each uses its own callback. deviceSelected records which tab is active for the
 * listeners that get this activity.
 */
package com.pellemex.zuzuapp.content.activity;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.view.PullableListView;
import com.pellemex.zuzuapp.content.adapter.DiscussAdapter;
import com.pellemex.zuzuapp.content.domain.DiscussListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论详情列表界面
 */
public class DiscuzDetailList extends BaseActivity {
    @ViewInject(R.id.lv_discuss)
    PullableListView listDiscuss;
    List<DiscussListBean> deviceList;
    List<DiscussListBean> interestingList;
    DiscussAdapter deviceAdapter;
    DiscussAdapter interestingAdapter;
    private String leaseId;
    @ViewInject(R.id.tv_intersting)
    TextView textInteresting;
    @ViewInject(R.id.tv_advice)
    TextView textAdvice;
    @ViewInject(R.id.down_line_device)
    View lineDevice;
    @ViewInject(R.id.down_line_intersting)
    View lineInteresting;
    /**
     * Starts true because initView loads the type-1 reviews first.
     */
    boolean deviceSelected = true;

    private void initTabListeners() {
        textAdvice.setOnClickListener(new DiscuzTabOneListener(this));
        textInteresting.setOnClickListener(new DiscuzTabTwoListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_discuzz_list_activity;
    }

    @Override
    protected void initView() {
        initTabListeners();
        deviceList = new ArrayList<>();
        interestingList = new ArrayList<>();
        leaseId = getIntent().getStringExtra("id");
        // leaseId is null when the intent has no "id" extra.
        Log.d("TAG--->", leaseId);
        // The first load happens here because loadData is empty.
        loadDeviceDiscuss();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void click(View view) {
    }

    // 按类型 1 加载评论
    final void loadDeviceDiscuss() {
        RequestParams params = new RequestParams();
        showLoading();
        params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance().getToken());
        params.addBodyParameter("leaseId", leaseId);
        params.addBodyParameter("type", "1");
        // Type "1" results go to DiscussListCallBack, and type "2" results in the next method go
        // to DiscussMoreCallBack.
        httpUtils.send(HttpMethod.POST, "https://api.rental.example/skill/getByTpye", params, new DiscussListCallBack(this));
    }

    // 按类型 2 加载评论
    final void loadInterestingDiscuss() {
        // Shows the dialog directly on loadingDialog, where the type-1 load calls showLoading().
        loadingDialog.showLoading();
        RequestParams params = new RequestParams();
        params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance().getToken());
        params.addBodyParameter("leaseId", leaseId);
        params.addBodyParameter("type", "2");
        httpUtils.send(HttpMethod.POST, "https://api.rental.example/skill/getByTpye", params, new DiscussMoreCallBack(this));
    }

}
