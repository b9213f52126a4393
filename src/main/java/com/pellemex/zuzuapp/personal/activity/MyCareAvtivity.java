/*
 * Lists the users that the current user follows, in a pull-to-refresh list backed by items and
 * InterestAdapter. requestCareList fetches a page starting at offset 0, or at the number of items
 * already loaded when type is 2, and passes that type to MyCareListCallback with the reply.
 * Refresh, tap and long-press events each go to their own listener. confirmFollow sends a
 * follow-confirm request for a single id. initView must run before requestCareList is called with
 * type 2, because items is created there.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.view.PullToRefreshLayout;
import com.pellemex.zuzuapp.common.view.PullableListView;
import com.pellemex.zuzuapp.common.view.TopView;
import com.pellemex.zuzuapp.personal.adapter.InterestAdapter;
import com.pellemex.zuzuapp.personal.domain.InterstBean;

import java.util.ArrayList;
import java.util.List;

public class MyCareAvtivity extends BaseActivity {

    @ViewInject(R.id.detailyueorder_top)
    private TopView topView;

    @ViewInject(R.id.mymeetorder_view_refresh)
    PullToRefreshLayout refreshLayout;

    @ViewInject(R.id.lv_skill)
    private PullableListView careList;

    @ViewInject(R.id.iv_lahei)
    ImageView blacklistIcon;

    /**
     * Taken from the intent extra tag, -1 if absent, and passed on to the adapter.
     */
    private int tag;

    List<InterstBean> items;
    InterestAdapter adapter;

    /**
     * Offset example: with 20 items loaded, type 2 requests offset 20, while 0 or any other type
     * requests offset 0.
     */
    void requestCareList(int type){
        loadingDialog.showLoading();

        RequestParams params = new RequestParams();
        int index = 0;
        if(type == 2)
            index = items.size();
        params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance().getToken());
        httpUtils.send(HttpRequest.HttpMethod.GET,"https://www.rental.example/follow/getFollows/"+index,params,new MyCareListCallback(this,type));
    }

    final void confirmFollow(int id){
        RequestParams params = new RequestParams();
        params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance().getToken());
        // MyCareDeleteCallback is given the id that was sent.
        httpUtils.send(HttpRequest.HttpMethod.GET,"https://www.rental.example/follow/confirm/" + id,params,new MyCareDeleteCallback(this,id));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_mycare_activity;
    }

    @Override
    protected void initView() {
        topView.setTitle(getIntent().getStringExtra("title"));
        tag = getIntent().getIntExtra("tag",-1);
        // The adapter is built over this same list instance, so changes to items reach the list
        // view once the adapter is notified.
        items = new ArrayList<>();
        adapter = new InterestAdapter(items,this,tag);
        careList.setAdapter(adapter);

    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new MyCareRefreshListener(this));
        careList.setOnItemClickListener(new MyCareItemClickListener(this));
        careList.setOnItemLongClickListener(new MyCareItemLongClickListener(this));
    }

    @Override
    protected void loadData() {
        requestCareList(0);
    }

    @Override
    public void click(View view) {

    }
}
