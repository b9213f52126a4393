/*
 * Shows a paged list of incoming friend requests and lets the user answer each one. initView
 * builds the HTTP client, the list and its adapter, and clears pending request notifications.
 * loadData and onNewIntent fetch the first page. Listener helpers built with this activity call
 * back into loadApplyFriends and updateApplyStatus. isUpdated goes back to the opening screen as
 * the "update" result extra on Back, and FriendListActivity reloads its friends when that extra is
 * true.
 */
package com.pellemex.zuzuapp.chat.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.chat.adapter.FriendApplyAdapter;
import com.pellemex.zuzuapp.chat.domain.ApplyFriendsBean;
import com.pellemex.zuzuapp.common.utils.PreferenceStore;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.common.view.DialogHelper;
import com.pellemex.zuzuapp.common.view.PullToRefreshLayout;
import com.pellemex.zuzuapp.common.view.PullableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请添加好友列表
 */
public class ApplyFriendsActivity extends BaseActivity {

	/**
	 * 日志TAG
	 */
	String tag = "ApplyFriendsActivity";

	/** 加载列表视图 */
	PullableListView listView;
	/** 刷新视图 */
	PullToRefreshLayout refreshLayout;
	TextView tipView;

	/** 好友申请列表Adapter */
	FriendApplyAdapter adapter;
	/** 好友申请列表 */
	List<ApplyFriendsBean> applyList = null;

	int tabIndex;
	int listOffset;

	/**
	 * Starts false, so a plain Back press returns update=false and the caller skips its reload.
	 */
	boolean isUpdated = false;// 是否更新了操作

	protected HttpUtils http;
	protected Gson gson2;
	protected PreferenceStore prefs2;
	protected DialogHelper loadingDialog2;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_add_friends;
	}

	@Override
	protected void initView() {
		prefs2 = PreferenceStore.getInstance(this);
		tipView = (TextView) findViewById(R.id.tv_add_friends);
		gson2 = new Gson();
		http = new HttpUtils();
		// Connect and socket timeouts are both 10000 ms. A cache expiry of 0 keeps the client from
		// answering a request with an earlier cached response.
		http.configTimeout(10000);
		http.configSoTimeout(10000);
		http.configCurrentHttpCacheExpiry(0);

		loadingDialog2 = new DialogHelper(this);
		// The adapter keeps this same list object, so it must be changed in place (clear/add) and
		// never reassigned, or the adapter would go on showing the old list.
		applyList = new ArrayList<ApplyFriendsBean>();
		listView = (PullableListView) findViewById(R.id.addfriend_view_lv);
		refreshLayout = (PullToRefreshLayout) findViewById(R.id.addfriend_view_refresh);

		adapter = new FriendApplyAdapter(this, applyList);
		listView.setAdapter(adapter);

		clearNotifications();
	}

	@Override
	public void onBackPressed() {

		Log.e(tag, "update-->" + isUpdated);
		// The result must be set before super.onBackPressed finishes the activity, or it would not
		// reach the caller.
		setResult(RESULT_OK, new Intent().putExtra("update", isUpdated));

		super.onBackPressed();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		clearNotifications();
		// Clears the old items before reloading from offset 0, so the fresh first page is not
		// appended after them.
		applyList.clear();
		adapter.notifyDataSetChanged();
		loadApplyFriends(0);
	}

	@Override
	protected void initListener() {
		refreshLayout.setOnRefreshListener(new ApplyFriendsRefreshCallback(this));

		listView.setOnScrollListener(new ApplyFriendsScrollListener(this));

		listView.setOnItemClickListener(new ApplyFriendsItemClickListener(this));

		adapter.setActionListener(new ApplyFriendsLikeListener(this));
	}

	@Override
	public void click(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

	/**
	 * 加载申请好友列表
	 * 
	 * @param type
	 *            0 为首次加载并显示加载框，2 为从当前列表末尾继续加载
	 */
	void loadApplyFriends(final int type) {

		String token = GlobalApplication.getInstance().getToken();
		// Without a token no request is sent; the user only sees a toast.
		if (TextUtils.isEmpty(token)) {
			ToastUtils.show(this, "");
			return;
		}
		if (type == 0) {
			showLoading();
		}

		// The offset is the number of items already loaded, and only for type 2. For example, type
		// 2 with 20 items loaded requests offset 20. Type 0 and any other value request 0.
		int offset = (type == 2) ? applyList.size() : 0;

		RequestParams params = new RequestParams();
		params.addHeader("x-header-zuzu-token", token);
		String url = "https://www.companion.example/friend/getApplyFriends/" + offset;
		http.send(HttpMethod.POST, url, params, new ApplyFriendsListCallback(this, type));
	}

	@Override
	protected void loadData() {
		loadApplyFriends(0);
	}

	/**
	 * 改变申请好友状态
	 * 
	 * @param position
	 *            列表项索引
	 * @param status
	 *            申请状态
	 */
	final void updateApplyStatus(int position, final int status) {
		RequestParams params = new RequestParams();
		params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance().getToken());
		params.addBodyParameter("", applyList.get(position).get_id() + "");
		params.addBodyParameter("status", status + "");
		showLoading();
		String url = "https://www.companion.example/friend/confirm/" + applyList.get(position).getUserId();
		// The callback is given status and position so it can tell which list item the reply
		// belongs to.
		http.send(HttpMethod.POST, url, params, new FriendConfirmCallback(this, status, position));
	}

	/**
	 * Reads the notification ids saved under "notify_id_applyfriend" as a semicolon-separated
	 * string and cancels each one. For example, "12;;15" cancels 12 and 15 and skips the empty
	 * piece. A piece that does not parse as an int throws, and the catch skips it. The key is then
	 * set to null so the same ids are not cleared again.
	 */
	private void clearNotifications() {

		String keys = prefs2.getString("notify_id_applyfriend");
		if (!TextUtils.isEmpty(keys)) {
			String[] keysArr = keys.split(";");
			for (int i = 0; i < keysArr.length; i++) {
				if (!TextUtils.isEmpty(keysArr[i])) {
					try {
						JPushInterface.clearNotificationById(this, Integer.parseInt(keysArr[i]));
					} catch (Exception e) {
						continue;
					}
				}
			}
		}
		prefs2.putString2("notify_id_applyfriend", null);
	}

	@Override
	protected void onPause() {
		// Stops any running pull-to-refresh animation when the screen leaves the foreground.
		refreshLayout.stopRefresh();
		super.onPause();
	}
}
