/*
 * Shows a pull-to-refresh list of friends' posts from the server. It also lets the user like,
 * unlike or mark a post read, and opens a screen for publishing a new post. onCreate wires the
 * views, sets up one shared HttpUtils, and starts both the count request and the first page load.
 * The friendsStates list serves as the adapter's data and as the paging offset, so the list and
 * the adapter are replaced together. Every request sends the session token in a header and passes
 * this activity to a separate callback object.
 */
package com.pellemex.zuzuapp.chat.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.chat.adapter.FriendsStateAdapter;
import com.pellemex.zuzuapp.chat.domain.FriendsStateBean;
import com.pellemex.zuzuapp.common.utils.PreferenceStore;
import com.pellemex.zuzuapp.common.view.DialogHelper;
import com.pellemex.zuzuapp.common.view.PullToRefreshLayout;
import com.pellemex.zuzuapp.common.view.PullableListView;

import java.util.ArrayList;
import java.util.List;

public class FriendsStateActivity extends Activity {
	@ViewInject(R.id.topview_right_iv)
	private ImageView rightImage;
	@ViewInject(R.id.topview_text_ll)
	private LinearLayout titleLayout;
	/**
	 * Looked up by hand in onCreate rather than injected, so it is non-null only after the
	 * findViewById call there.
	 */
	private LinearLayout backLayout;
	protected HttpUtils httpUtils;
	protected Gson gson;
	@ViewInject(R.id.myalbum_view_lv)
	PullableListView listView;
	@ViewInject(R.id.myalbum_view_refresh)
	PullToRefreshLayout refreshLayout;
	@ViewInject(R.id.myalbum_view_text)
	TextView headerText;
	protected DialogHelper loadingDialog;
	String logTag = "FriendsStateActivity";
	/**
	 * Backing list shared with the adapter; its size is also the offset sent by load-more requests
	 * in loadDynamics.
	 */
	List<FriendsStateBean> friendsStates;
	FriendsStateAdapter adapter;
	protected PreferenceStore activityHelper;
	int pageIndex;
	int pageSize;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_friends_state);
		// Must run after setContentView and before any injected field is touched, or those fields
		// stay null.
		ViewUtils.inject(this);
		activityHelper = PreferenceStore.getInstance(this);
		titleLayout.setVisibility(View.VISIBLE);
		rightImage.setImageDrawable(this.getResources().getDrawable(
				R.drawable.fabudongtai));
		backLayout = (LinearLayout) this.findViewById(R.id.topview_view_back);
		backLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				FriendsStateActivity.this.finish();
			}

		});
		titleLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(FriendsStateActivity.this,
						com.pellemex.zuzuapp.personal.activity.AddDynamic.class);
				// Request code 0 is the case onActivityResult checks before reloading.
				FriendsStateActivity.this.startActivityForResult(intent, 0);
			}
		});
		gson = new Gson();
		httpUtils = new HttpUtils();
		// Connect and read timeouts are 10000 ms each, and a cache expiry of 0 keeps cached
		// responses from being reused.
		httpUtils.configTimeout(10000);
		httpUtils.configSoTimeout(10000);
		httpUtils.configCurrentHttpCacheExpiry(0);
		loadingDialog = new DialogHelper(this);
		GlobalApplication.getInstance().addActivity(this);
		friendsStates = new ArrayList<FriendsStateBean>();
		adapter = new FriendsStateAdapter(this, friendsStates);
		listView.setAdapter(adapter);
		fetchDynamicCount();
		loadDynamics(0);
		this.refreshLayout.setOnRefreshListener(new FriendsStateRefreshListener(this));
		listView.setOnScrollListener(new FriendsStateScrollListener(this));
		setupAdapterCallback();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A null result Intent, as when the launched screen finishes without setting a result,
		// leaves the list untouched.
		if (null != data) {
			switch (requestCode) {
			case 0:
				boolean isUpdated = data.getBooleanExtra("isUpdate", false);
				if (isUpdated) {
					// A fresh list and adapter are built instead of clearing the old ones, so the
					// item listener has to be attached again to the new adapter.
					friendsStates = new ArrayList<FriendsStateBean>();
					adapter = new FriendsStateAdapter(this, friendsStates);
					listView.setAdapter(adapter);
					setupAdapterCallback();
					fetchDynamicCount();
					loadDynamics(0);
				}
				break;

			default:
				break;
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		GlobalApplication.getInstance().removeActivity(this.getClass());
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		refreshLayout.resetState();
		super.onPause();
	}

	protected void showLoading() {
		loadingDialog.showLoading();
	}

	protected void hideLoading() {
		loadingDialog.dismissLoading();
	}

	/*
	 * type 0 第一次加载 1 下拉刷新 2 上拉加载更多
	 */
	final void loadDynamics(int type) {
		RequestParams params = new RequestParams();
		// Only the first load shows the blocking dialog; refresh and load-more show none.
		if (type == 0) {
			showLoading();
		}
		// The path segment is an item offset, not a page number: with 20 posts already shown,
		// load-more asks for /20, while types 0 and 1 always ask for offset 0.
		int page = 0;
		if (type == 2) {
			page = friendsStates.size();
		}
		params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance()
				.getToken());
		String url = "https://www.app-server.example/friendlist/getDynamics/" + page;
		httpUtils.send(HttpRequest.HttpMethod.POST, url, params,
				new FriendsStateLoadCallback(this, type));
	}

	final void toggleLike(int id, int flag) {
		Log.e(logTag, "likeHandler-->dynamicId:" + id);
		String url = null;
		// Flag 0 picks the unlike endpoint and any other value picks like; the post id is then
		// appended as a path segment.
		if (flag == 0) {
			url = "https://www.app-server.example/photo/cancle";
		} else {
			url = "https://www.app-server.example/photo/like";
		}
		RequestParams params = new RequestParams();
		params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance()
				.getToken());
		String currentUrl = url + "/" + id;
		httpUtils.send(HttpRequest.HttpMethod.POST, currentUrl, params,
				new FriendsStateLogCallback(this));
	}

	final void markDynamicRead(int id) {
		Log.e(logTag, "readHandler-->dynamicId:" + id);
		RequestParams params = new RequestParams();
		params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance()
				.getToken());
		// Unlike toggleLike, the id is sent in the form body rather than in the URL.
		params.addBodyParameter("id", String.valueOf(id));
		httpUtils.send(HttpRequest.HttpMethod.POST,
				"https://www.app-server.example/photo/read", params,
				new FriendsStateLogCallbackSecond(this));
	}

	private void setupAdapterCallback() {
		// The listener belongs to the current adapter object, so this must be called again
		// whenever adapter is replaced.
		adapter.setListener(new FriendsStateItemActionListener(this));
	}

	/**
	 * The count is requested separately from the list, and DynamicCountCallback receives this
	 * activity.
	 */
	private void fetchDynamicCount() {
		RequestParams params = new RequestParams();
		params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance()
				.getToken());
		httpUtils.send(HttpRequest.HttpMethod.POST,
				"https://www.app-server.example/friendlist/getDynamicCount", params,
				new DynamicCountCallback(this));
	}
}
