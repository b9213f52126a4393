/*
 * Lists the user's blocked contacts and lets entries be removed. The title and an integer tag come
 * from the launching Intent. loadData calls loadBlackList, which posts with the token header and
 * lets LoadBlackListCallBack handle the result. The long-press listener and both callbacks are
 * built with this activity, so they can reach its package-visible fields and the load and remove
 * methods.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.view.View;
import android.widget.ImageView;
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

public class BlackListActivity extends BaseActivity {
    @ViewInject(R.id.detailyueorder_top)
    private TopView topView;
    @ViewInject(R.id.iv_lahei)
    ImageView emptyImage;
    @ViewInject(R.id.lv_skill)
    ListView listView;
    int tag;
    List<InterstBean> blackList;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_blacklist_alcitiy;
    }

    @Override
    protected void initView() {
        topView.setTitle(getIntent().getStringExtra("title"));
        // Falls back to -1 when the launching Intent carries no tag extra.
        tag = getIntent().getIntExtra("tag", -1);
    }

    @Override
    protected void initListener() {
        listView.setOnItemLongClickListener(new BlackListLongClickListener(this));

    }

    @Override
    public void click(View v) {

    }

    @Override
    protected void loadData() {
        loadBlackList();
    }

    /**
     * 加载黑名单列表
     */
    final void loadBlackList() {
        loadingDialog.showLoading();
        RequestParams params = new RequestParams();
        params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance().getToken());
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.rentapp.example/black/list", params, new LoadBlackListCallBack(this));
    }

    /**
     * 移除黑名单
     */
    final void removeBlack(int blackList, String senderId) {
        showLoading();
        RequestParams params = new RequestParams();
        params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance().getToken());
        // For example, blackList 42 posts to ".../black/delBlack/42" with only the token header in
        // the request.
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.rentapp.example/black/delBlack/" + blackList, params, new RemoveBlackListCallBack(this, blackList, senderId));
    }
}
