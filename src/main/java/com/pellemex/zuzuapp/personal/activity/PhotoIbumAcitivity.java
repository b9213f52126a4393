/*
 * Shows the logged-in user's photo album posts in a pull-to-refresh list. Posts can be deleted,
 * and the list reloads when an edit screen returns. The user id and paging offset travel in the
 * URL path rather than the body. Responses go to PhotoAlbumListCallback with the flag and to
 * PhotoDeleteCallback with the item position. The adapter, loadAlbums and deleteAlbum share the
 * dynamics list. The activity registers with GlobalApplication in initView and unregisters in
 * onDestroy.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.view.PullToRefreshLayout;
import com.pellemex.zuzuapp.common.view.PullableListView;
import com.pellemex.zuzuapp.common.view.TopView;
import com.pellemex.zuzuapp.content.adapter.DynamicAdapter;
import com.pellemex.zuzuapp.content.domain.DynamicBean;

import java.util.ArrayList;
import java.util.List;

public class PhotoIbumAcitivity extends BaseActivity{
	@ViewInject(R.id.myalbum_topview)
	private TopView titleView;
	@ViewInject(R.id.myalbum_view_refresh)
	PullToRefreshLayout refreshLayout;
	@ViewInject(R.id.myalbum_view_text)
	TextView emptyText;
	@ViewInject(R.id.myalbum_view_lv)
	private PullableListView listView;

	DynamicAdapter adapter;
	List<DynamicBean> dynamics;

	@Override
	protected int getLayoutId() {
		return R.layout.layout_photoiblm_activity;
	}

	@Override
	protected void initView() {
		GlobalApplication.getInstance().addActivity(this);
		dynamics = new ArrayList<DynamicBean>();
		adapter = new DynamicAdapter(this, dynamics,0);
		listView.setAdapter(adapter);
	}

	@Override
	protected void initListener() {
		titleView.setTopViewListener(new PhotoAlbumAddListener(this));
		refreshLayout.setOnRefreshListener(new PhotoAlbumRefreshListener(this));
		listView.setOnScrollListener(new PhotoAlbumScrollListener(this));
		adapter.setOnDeleteListener(new PhotoAlbumItemDeleteListener(this));
	}

	@Override
	public void click(View v) {

	}

	/**
	 * 加载动态
	 * 
	 * @param flag
	 *            类型
	 */
	final void loadAlbums(final int flag) {
		showLoading();
		RequestParams params = new RequestParams();
		params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance()
				.getToken());
		int from = 0;
		// flag 2 appends after the already loaded items
		if (flag == 2) {
			from = dynamics.size();
		}
		// The path joins user id and offset with a hyphen: user 15 with 10 posts loaded requests
		// getAlbums/15-10.
		httpUtils.send(HttpMethod.POST, "https://www.app.example/photo/getAlbums/"
				+ GlobalApplication.getInstance().getLoginUser().get_id() + "-"
				+ from, params, new PhotoAlbumListCallback(this,flag));
	}

	final void deleteAlbum(final int position) {
		showLoading();
		RequestParams params = new RequestParams();
		params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance()
				.getToken());
		// position must be a valid index into dynamics when this runs, or get throws
		// IndexOutOfBoundsException after loading is shown but before the request is sent.
		httpUtils.send(HttpMethod.POST, "https://www.app.example/photo/removeAlbum/"
				+ dynamics.get(position).get_id(), params,
				new PhotoDeleteCallback(this, position));
	}

	@Override
	protected void loadData() {
		loadAlbums(0);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data == null) {
			return;
		}
		switch (requestCode) {
		case 0:
			// Request code 0 reloads from offset 0 only when the result carries isUpdate set to
			// true.
			if (data.getBooleanExtra("isUpdate", false)) {
				loadAlbums(0);
			}
			break;
		}
	}
	@Override
	protected void onDestroy() {
		GlobalApplication.getInstance().removeActivity(this.getClass());
		super.onDestroy();
	}
	@Override
	protected void onPause() {
		// Stops any refresh still in progress before pausing, so the layout is not left in its
		// refreshing state.
		refreshLayout.finishRefresh();
		super.onPause();
	}
}
