/*
 * Lets the user pick received messages from one chat conversation and submit them as a complaint
 * against the other user. initView reads chatId, userId, avatar and the report type from the
 * intent and opens the conversation through the chat SDK. loadData shows the newest page. Each
 * pull-to-refresh then puts an older page in front, using lastMessageId as the cursor. Only
 * received messages enter reportList: non-empty text, image, voice and video. submitReport joins
 * the selected ones into one string and posts it with the user id and type.
 */
package com.pellemex.zuzuapp.chat.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessage.Direct;
import com.hyphenate.chat.EMMessage.Type;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.chat.adapter.ChatReportAdapter;
import com.pellemex.zuzuapp.chat.domain.ChatReportBean;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.common.view.TopView;

import java.util.ArrayList;
import java.util.List;

public class ChatReportActivity extends BaseActivity implements OnRefreshListener {
	String tag = "ChatReportActivity";

	@ViewInject(R.id.chat_history_lv)
	private ListView listView;// 消息列表
	private ChatReportAdapter adapter;
	@ViewInject(R.id.chat_history_refresh)
	private SwipeRefreshLayout refreshLayout;
	@ViewInject(R.id.chat_history_topview)
	private TopView topView;
	/** 投诉信息 */
	private int userId;
	private String avatar;
	private String chatId;
	private int reportType;
	// 会话对象
	private EMConversation conversation;
	/**
	 * Id of the oldest loaded message, used as the cursor for loading earlier pages. It stays null
	 * until loadMessages keeps at least one message, and while it is null onRefresh loads nothing.
	 */
	private String lastMessageId;
	private int pageSize = 10;// 每页显示数量
	private List<ChatReportBean> reportList;// 消息集合

	@Override
	protected int getLayoutId() {
		return R.layout.chat_activity_report;
	}

	@Override
	protected void initView() {

		// 获取上个页面传递过来的参数
		chatId = getIntent().getStringExtra("chatId");
		userId = getIntent().getIntExtra("userId", 0);
		avatar = getIntent().getStringExtra("avatar");
		Log.e(tag, "chatId-->" + chatId + "  userId-->" + userId);
		// The type defaults to 601 when the caller passes none.
		reportType = getIntent().getIntExtra("type", 601);

		// 获取当前会话对象
		conversation = EMClient.getInstance().chatManager().getConversation(chatId,
				EaseCommonUtils.getConversationType(1), true);
		reportList = new ArrayList<ChatReportBean>();
		adapter = new ChatReportAdapter(this, reportList);
		listView.setAdapter(adapter);

		refreshLayout.setOnRefreshListener(this);
	}

	@Override
	protected void initListener() {
		topView.setTopViewListener(new ChatReportRetryAction(this));
	}

	@Override
	public void click(View v) {
		switch (v.getId()) {

		default:
			break;
		}
	}

	@Override
	protected void loadData() {
		loadMessages();
	}

	/**
	 * 刷新投诉列表
	 */
	@Override
	public void onRefresh() {
		int addSize = 0;
		if (!TextUtils.isEmpty(lastMessageId)) {
			// 获取更多消息
			List<EMMessage> temp = conversation.loadMoreMsgFromDB(lastMessageId, pageSize);
			if (temp != null && temp.size() != 0) {

				// The cursor comes from the raw batch, not from reportList. Sent or filtered-out
				// messages are dropped from the list but must still move the cursor back, or the
				// same batch would load again.
				lastMessageId = temp.get(0).getMsgId();
				// 保存原先的消息
				List<ChatReportBean> reportList2 = new ArrayList<ChatReportBean>();
				// Saves the current items, fills the list with the older batch, then puts the
				// saved items back after it, so older messages come first. Example: 10 items shown
				// and 4 kept from the batch gives addSize 4, a list of 14 items, and selection
				// index 3, the last of the new items.
				reportList2.addAll(reportList);
				// 清除消息列表
				reportList.clear();
				// 重新添加更多消息
				for (EMMessage message : temp) {
					addMessageToList(message);
				}
				addSize = reportList.size();
				Log.e(tag, "addSize-->" + addSize);
				// 重新添加原先的消息
				reportList.addAll(reportList2);

				adapter.notifyDataSetChanged();
				// 定位到加载更多的最后一条数据
				listView.setSelection(addSize - 1);

				Log.e(tag, "list_history.size()-->" + reportList.size());

			} else {
				ToastUtils.show(getApplicationContext(), "没有更多数据");
			}
		}
		// Runs on every path, including when there is no cursor, so the spinner always stops.
		refreshLayout.setRefreshing(false);
	}

	/**
	 * 将消息添加到消息列表
	 * 
	 * @param message
	 */
	private void addMessageToList(EMMessage message) {

		/** 若是别人发出的消息，则将该消息添加到列表内部 */
		if (message.direct() == Direct.RECEIVE) {
			// Only received messages are shown. A text message is kept only if its body is
			// non-empty. Other types, and every sent message, are left out.
			if (message.getType() == Type.TXT) {
				String content = ((EMTextMessageBody) message.getBody()).getMessage();
				if (!content.equals("")) {
					ChatReportBean bean = new ChatReportBean();
					bean.setAvatar(avatar);
					bean.setMessage(message);
					reportList.add(bean);
				}
			} else if (message.getType() == Type.IMAGE || message.getType() == Type.VOICE
					|| message.getType() == Type.VIDEO) {
				ChatReportBean bean = new ChatReportBean();
				bean.setAvatar(avatar);
				bean.setMessage(message);
				reportList.add(bean);

			}

		}
	}

	/**
	 * 构建类似聊天记录(文本+图片+语音+视频)
	 * 
	 * @param contentList
	 * @param message
	 */
	private void appendMessageContent(StringBuffer contentList, EMMessage message) {
		// Each selected message adds its text or its remote URL followed by a comma. For example,
		// the text "hi" and then an image give "hi,<url>,".
		if (message.getType() == Type.TXT) {
			EMTextMessageBody body = (EMTextMessageBody) message.getBody();
			contentList.append(body.getMessage() + ",");
		} else if (message.getType() == Type.IMAGE) {
			EMImageMessageBody body = (EMImageMessageBody) message.getBody();
			contentList.append(body.getRemoteUrl() + ",");
		} else if (message.getType() == Type.VOICE) {
			EMVoiceMessageBody body = (EMVoiceMessageBody) message.getBody();
			contentList.append(body.getRemoteUrl() + ",");
		} else if (message.getType() == Type.VIDEO) {
			EMVideoMessageBody body = (EMVideoMessageBody) message.getBody();
			contentList.append(body.getRemoteUrl() + ",");
		}
	}

	/**
	 * 获取最近的消息
	 */
	private void loadMessages() {
		EMMessage lastMessage=conversation.getLastMessage();
		// With no messages there is nothing to report, so the screen shows a toast and closes
		// right away.
		if (lastMessage==null) {
			ToastUtils.show(getApplicationContext(), "暂无聊天信息");
			finish();
			return;
		}
		
		if (lastMessage.getType() == Type.TXT) {
			EMTextMessageBody body = (EMTextMessageBody) lastMessage.getBody();
			Log.e(tag, "content-->" + body.getMessage());
		}
		if (lastMessage != null) {

			// 获取之前的消息列表
			List<EMMessage> temp = conversation.loadMoreMsgFromDB(lastMessage.getMsgId(), pageSize);
			if (temp != null) {
				for (EMMessage message : temp) {
					addMessageToList(message);
				}
			}
			// 将最后一条消息添加到列表
			addMessageToList(lastMessage);
			adapter.notifyDataSetChanged();
			// 定位到最后一条消息，并记录最早一条消息的id用于加载更多
			if (reportList.size() > 0) {
				listView.setSelection(reportList.size() - 1);
				lastMessageId = reportList.get(0).getMessage().getMsgId();
			}

		}

	}

	/**
	 * 提交投诉
	 */
	final void submitReport() {
		StringBuffer contentList = new StringBuffer();// 构建聊天记录
		// 遍历列表中选中的消息构建聊天记录
		for (ChatReportBean bean : reportList) {
			if (bean.isSelect()) {
				appendMessageContent(contentList, bean.getMessage());
			}
		}

		// 判断是否选择了投诉消息
		if (contentList.length() == 0) {
			ToastUtils.show(getApplicationContext(), "");
			return;
		} else {
			RequestParams params = new RequestParams();
			params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance().getToken());
			params.addBodyParameter("beComplainUser", userId + "");
			params.addBodyParameter("content", contentList.toString());
			Log.e(tag, "content-->" + contentList.toString());
			params.addBodyParameter("type", reportType + "");

			showLoading();
			// httpUtils and showLoading come from BaseActivity; ChatReportCallback gets this
			// activity to handle the reply.
			httpUtils.send(HttpMethod.POST, "https://www.companion.example/complain/chatReport", params,
					new ChatReportCallback(this));
		}
	}
}
