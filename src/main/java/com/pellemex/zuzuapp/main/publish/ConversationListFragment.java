/*
 * Extends the chat library's conversation list with a header row holding two entries, one for
 * dynamics and one for a separate pushed-item list with its own unread badge. initView builds the
 * header, an HTTP client and the click bindings. setUpView adds the context menu and the row click
 * handler. Long-press deletion removes a conversation from the chat SDK and two local stores, then
 * refreshes the list and the main activity's unread count. Each resume rereads the stored badge
 * count and asks the server for the dynamic count. Incoming messages refresh the list and trigger
 * a user lookup for senders not yet cached.
 */
package com.pellemex.zuzuapp.main.publish;

import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.chat.db.ChatDbHelper;
import com.pellemex.zuzuapp.common.utils.AppDataCache;
import com.pellemex.zuzuapp.common.utils.NetUtils;
import com.pellemex.zuzuapp.common.utils.PreferenceStore;
import com.pellemex.zuzuapp.database.ConversitionDao;
import com.pellemex.zuzuapp.database.DbManager;
import com.pellemex.zuzuapp.main.MainActivity;

import java.util.List;

public class ConversationListFragment extends EaseConversationListFragment {
	TextView unreadMsgView;

	private RelativeLayout dynamicLayout;
	private RelativeLayout xiaozuLayout;
	private TextView xiaozuUnreadView;
	private View headView;
	PreferenceStore prefs;
	private HttpUtils httpUtils;
	private String tag = "NMessageFragment";

	/**
	 * The header views must be found before bindListeners runs, because the listeners attach to
	 * them.
	 */
	@Override
	protected void initView() {
		super.initView();
		hideTitleBar();
		// Inflating with a null root gives the header view no parent layout parameters; it is
		// attached only by addHeaderView below.
		headView = LayoutInflater.from(getActivity()).inflate(
				R.layout.layout_head_message, null);
		dynamicLayout = (RelativeLayout) headView
				.findViewById(R.id.message_head_dynamic);
		unreadMsgView = (TextView) headView.findViewById(R.id.unread_msg);

		xiaozuLayout = (RelativeLayout) headView
				.findViewById(R.id.xiaozutuisong);
		xiaozuUnreadView = (TextView) headView
				.findViewById(R.id.xiaozu_unread_msg);

		// Adding the header shifts every conversation down one position, which is why the click
		// and context-menu handlers subtract one.
		conversationListView.addHeaderView(headView);

		prefs = PreferenceStore.getInstance(getActivity());
		httpUtils = new HttpUtils();
		// The connect timeout is 20 seconds and the socket read timeout is 30 seconds.
		httpUtils.configTimeout(20 * 1000);
		httpUtils.configSoTimeout(30 * 1000);
		httpUtils.configCurrentHttpCacheExpiry(0L); // 设置0 ，不缓存

		// text_friend comes from the parent class and is bound here together with the two header
		// entries.
		bindListeners();
	}

	@Override
	protected void setUpView() {
		super.setUpView();
		// 注册上下文菜单
		registerForContextMenu(conversationListView);
		conversationListView.setOnItemClickListener(new ConversationItemClickListener(this));
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// Only the delete_message menu item sets this flag. The flag goes to the chat SDK's
		// deleteConversation call, while the two local deletions below run in either case.
		boolean isDelete = item.getItemId() == R.id.delete_message ;
		int position = ((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position;
		// 第0项是列表头
		if(position == 0){
			return true;
		}
		EMConversation tobeDeleteCons = conversationListView
				.getItem(position - 1);
		// A null item means nothing to delete, but the menu event still counts as handled.
		if (tobeDeleteCons == null) {
			return true;
		}
		// An exception in any of the three deletions is printed and swallowed, and the deletions
		// after it are skipped. The list and the unread count still refresh afterwards.
		try {
			// 删除此会话
			EMClient.getInstance().chatManager()
					.deleteConversation(tobeDeleteCons.getUserName(), isDelete);
			ChatDbHelper helper = new ChatDbHelper(getActivity());
			helper.deleteMessages(tobeDeleteCons.getUserName());
			DbManager manager = DbManager.getInstance(getActivity());
			ConversitionDao dao = ConversitionDao.getInstance(manager);
			dao.deleteConversition(tobeDeleteCons.getUserName());
		} catch (Exception e) {
			e.printStackTrace();
		}

		refresh();

		((MainActivity)getActivity()).updateUnreadCount();

		return true;
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		// The same delete menu is inflated for every long-pressed row, including the header row.
		getActivity().getMenuInflater().inflate(R.menu.em_delete_message, menu);
	}

	/**
	 * Reads the count stored under unread_xiaozu, defaulting to 0. For example, 3 shows "3" on the
	 * badge, while 0 or a negative count hides it.
	 */
	public void refreshUnreadCount() {
		int xiaozuUnreadCount = prefs.getInt("unread_xiaozu", 0);
		if (xiaozuUnreadCount > 0) {
			xiaozuUnreadView.setVisibility(View.VISIBLE);
			// Appending an empty string makes this a text value, so setText does not treat the
			// number as a resource id.
			xiaozuUnreadView.setText(xiaozuUnreadCount + "");
		} else {
			xiaozuUnreadView.setVisibility(View.GONE);
		}
	}

	/**
	 * Both badges are refreshed on every resume, so counts changed in other screens show up when
	 * the user returns.
	 */
	@Override
	public void onResume() {
		super.onResume();
		refreshUnreadCount();
		fetchDynamicCount();
	}
		

	/** 绑定事件 */
	private void bindListeners() {
		dynamicLayout.setOnClickListener(new OpenFriendsStateListener(this));

		xiaozuLayout.setOnClickListener(new OpenXiaoZuListener(this));

		text_friend.setOnClickListener( new FriendListClickListener(this));

	}

	/**
	 * Sends the login token as a request header. The reply is handled by DynamicCountCallback,
	 * which is given this fragment.
	 */
	private void fetchDynamicCount() {
		RequestParams params = new RequestParams();
		params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance()
				.getToken());
		httpUtils.send(HttpMethod.POST,
				"https://www.rental-app.example/friendlist/getDynamicCount", params,
				new DynamicCountCallback(this));
	}

	/**
	 * Called with newly received messages. It refreshes the list and starts a server lookup for
	 * each sender that has no cached conversation entry.
	 */
	public void onNewMessages(List<EMMessage> messages) {
		// A hidden fragment skips the refresh, but it still looks up unknown senders below.
		if (!this.hidden) {
			refresh();
		}
		// A null or empty list returns here, after the refresh has already happened.
		if (messages == null || messages.size() <= 0) {
			return;
		}
		// A sender that appears in several messages gets one lookup per message unless the cache
		// is filled between checks.
		for (int i = 0; i < messages.size(); i++) {
			EMMessage message = messages.get(i);
			if (AppDataCache.getConversition(message.getFrom()) == null) {
				NetUtils.getUserByChatId(message.getFrom(),
						new RefreshCallback(this));
			}
		}
	}
}
