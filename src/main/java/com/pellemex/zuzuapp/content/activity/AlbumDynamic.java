/*
 * Shows the dynamics of one album in a pull-to-refresh list and sends like, unlike and read
 * requests for them. initView reads the album id from the "_id" extra and hands the dynamics list
 * to the adapter. initListener then attaches helper listeners that receive this activity, for the
 * adapter's actions, for refresh and for scrolling. loadData starts the first load with mode 0.
 * The size of the dynamics list is used as the offset when a further page is requested.
 */
package com.pellemex.zuzuapp.content.activity;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.view.PullToRefreshLayout;
import com.pellemex.zuzuapp.common.view.PullableListView;
import com.pellemex.zuzuapp.content.adapter.DynamicListAdapter;
import com.pellemex.zuzuapp.content.domain.DynamicBean;

import java.util.ArrayList;
import java.util.List;

public class AlbumDynamic extends BaseActivity{


	@ViewInject(R.id.albundynamic_view_refresh)
	PullToRefreshLayout refreshLayout;
	@ViewInject(R.id.albundynamic_view_lv)
	private PullableListView listView;
	@ViewInject(R.id.albundynamic_view_text)
	TextView emptyText;
	
	DynamicListAdapter adapter;
	
	String TAG = "AlbumDynamic";

	List<DynamicBean> dynamics;
	private int albumId;
	

	/**
	 * Posts to the getAlbums endpoint for the current album with the token header, and does
	 * nothing at all when no token is set; mode is passed to the callback so it can tell which
	 * kind of load finished.
	 */
	void loadAlbums(int mode) {
		if (GlobalApplication.getInstance().getToken()!=null) {
			RequestParams params = new RequestParams();
			params.addHeader("x-header-zuzu-token",
					GlobalApplication.getInstance().getToken());
			// Only the initial load (mode 0) shows the loading indicator.
			if (mode == 0) {
				showLoading();
			}
			// mode 2 loads the next page, starting after the items already shown
			if (mode ==2) {
				// For example, with 20 dynamics already in the list, pageNum is sent as "20";
				// modes 0 and 1 and any other value send "0".
				params.addBodyParameter("pageNum",dynamics.size()+"");
			}else {
				params.addBodyParameter("pageNum","0");
			}
			httpUtils.send(
					HttpRequest.HttpMethod.POST,
					"https://www.rentapp.example/photo/getAlbums/" + albumId ,
					params, new AlbumDynamicLoadCallback(this,mode));
		}
	}
	
	/**
	 * Appends the dynamic id to the chosen URL as a path segment, e.g. id 7 with like 1 posts to
	 * .../photo/like/7, and reports through the log callback.
	 */
	final void toggleLike(int id, int like) {
		String URL = null;
		// 0 withdraws the like, anything else sets it
		if (like==0) {
			URL = "https://www.rentapp.example/photo/cancle";
		}else{
			URL = "https://www.rentapp.example/photo/like";
		}
		RequestParams params = new RequestParams();
		params.addHeader("x-header-zuzu-token",
				GlobalApplication.getInstance().getToken());
		httpUtils.send(HttpRequest.HttpMethod.POST, URL+"/"+id, params, new AlbumDynamicLogCallback(this));
	}
	
    /**
     * Unlike toggleLike, the id travels as a body parameter instead of in the URL path.
     */
    final void readDynamic(int id){
		Log.e(TAG, "readHandler  dynamicId-->" +id);
		RequestParams params = new RequestParams();
		params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance().getToken());
		params.addBodyParameter("id",String.valueOf(id));
		String URL = "https://www.rentapp.example/photo/read";
		httpUtils.send(HttpRequest.HttpMethod.POST , URL, params,new AlbumDynamicDebugCallback(this));
	}
	
    @Override
	protected int getLayoutId() {
		return R.layout.content_activity_albumdynamic;
	}

	@Override
	protected void initView() {
		GlobalApplication.getInstance().addActivity(this);
		// A missing "_id" extra falls back to 0, and that value is then put into the getAlbums
		// URL.
		albumId = getIntent().getIntExtra("_id", 0);
		dynamics = new ArrayList<DynamicBean>();
		adapter = new DynamicListAdapter(this, dynamics);
		listView.setAdapter(adapter );
	}

	@Override
	protected void initListener() {
		// Relies on initView having run first, because the adapter is only created there.
		adapter.setOnDynamicActionListener(new AlbumDynamicListener(this));
		refreshLayout.setOnRefreshListener(new AlbumRefreshListener(this));
		listView.setOnScrollListener(new AlbumScrollListener(this));
	}

	@Override
	public void click(View v) {
		
	}

	@Override
	protected void loadData() {
		loadAlbums(0);
	}

	

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// Stops any running refresh animation before the activity leaves the foreground.
		refreshLayout.stopRefresh();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
