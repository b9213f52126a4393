/*
 * Shows the signed-in user's push notices and supports deleting one notice or clearing them all on
 * the server. initView registers the activity and creates the empty messages list. initListener
 * attaches the top bar and long-press handlers. loadData zeroes the stored unread counter, binds
 * NoticeAdapter to messages and requests the list. The three request methods share the inherited
 * httpUtils and each sends the session token; responses go to callbacks that receive this
 * activity.
 */
package com.pellemex.zuzuapp.chat.activity;

import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.chat.adapter.NoticeAdapter;
import com.pellemex.zuzuapp.common.view.TopView;
import com.pellemex.zuzuapp.jiguang.MesgBean;

import java.util.ArrayList;
import java.util.List;

public class XiaoZuActivity extends BaseActivity {


	@ViewInject(R.id.topview)
	private TopView topView;
	ListView listView;
	NoticeAdapter adapter;
	List<MesgBean> messages;
	String logTag = "XiaoZuActivity";

	@Override
	protected int getLayoutId() {
		return R.layout.activity_xiao_zu;
	}

	@Override
	protected void initView() {
		// Paired with removeActivity in onDestroy, which removes the entry by class.
		GlobalApplication.getInstance().addActivity(this);
		messages = new ArrayList<MesgBean>();
		listView = (ListView) findViewById(R.id.xiao_zu_notice_list);
	}

	@Override
	protected void initListener() {
		topView.setCancelListener(new ClearPushClickListener(this));
		topView.setConfirmListener(new XiaoZuLeftClickListener(this));
		listView.setOnItemLongClickListener(new PushLongClickListener(this));
	}

	@Override
	public void click(View v) {

	}

	@Override
	protected void loadData() {
		// Opening this screen resets this section's unread counter to 0 before the list is
		// requested.
		prefs.putInt2("unread_xiaozu", 0);
		// This uses the same view id as initView, so it resolves to the same ListView again.
		listView = (ListView) findViewById(R.id.xiao_zu_notice_list);
		adapter = new NoticeAdapter(this, messages);
		listView.setAdapter(adapter);
		loadMessages();
	}

	@Override
	protected void onDestroy() {
		GlobalApplication.getInstance().removeActivity(this.getClass());
		super.onDestroy();
	}

	/**
	 * position indexes messages, so it must lie in 0..size-1 or get throws
	 * IndexOutOfBoundsException; the server receives the message id, not the position.
	 */
	void deleteMessage(int position) {
		RequestParams params = new RequestParams();
		params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance().getToken());
		params.addBodyParameter("id", String.valueOf(messages.get(position)
				.getId()));
		httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.app-server.example/push/del", params,
				new DeletePushCallback(this));
	}
	final void loadMessages() {
		RequestParams params = new RequestParams();
		params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance()
				.getToken());
		Log.e(logTag, "url->" + "https://www.app-server.example/push/list");
		httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.app-server.example/push/list", params,
				new PushListCallback(this));
	}
	/**
	 * Asks the server to empty every notice; ClearPushCallback receives this activity.
	 */
	final void clearMessages() {
		RequestParams params = new RequestParams();
		params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance()
				.getToken());
		httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.app-server.example/push/empty",
				params, new ClearPushCallback(this));
	}
}
