/*
 * Runs a one-to-one chat screen on top of the base chat fragment and adds a custom title bar, two
 * bottom-sliding popups (orders and meet-ups), gift sending, video and file attachments, and a
 * message context menu. initView builds the title bar and the shared HTTP client, then setUpView
 * wires listeners and calls loadChatInfo, which builds both popups before requesting the chat
 * partner's profile. Every child screen is opened with startActivityForResult under its own
 * request code (11 video, 12 file, 14 context menu, 15 gift), and onActivityResult routes each
 * result back by that code. All network calls go through the single http field with helper
 * callback objects that receive this fragment.
 */
package com.pellemex.zuzuapp.chat.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenu;
import com.hyphenate.util.PathUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.chat.ChatManager;
import com.pellemex.zuzuapp.chat.adapter.DownOrderAdapter;
import com.pellemex.zuzuapp.chat.domain.ChatDownOrderBean;
import com.pellemex.zuzuapp.chat.domain.EmojiconExampleGroupData;
import com.pellemex.zuzuapp.chat.domain.RobotUser;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.common.view.TopView;
import com.pellemex.zuzuapp.content.activity.BuinessVerfiDetailActivity;
import com.pellemex.zuzuapp.personal.adapter.MeetAdapter;
import com.pellemex.zuzuapp.personal.activity.VideoList;
import com.pellemex.zuzuapp.personal.domain.NMeetBean;
import com.pellemex.zuzuapp.personal.zuzugift.GiveGiftActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 聊天fragment页面
 * 
 */
public class ChatFragment extends EaseChatFragment implements
		EaseChatFragment.EaseChatFragmentListener {

	// 是否为机器人聊天
	private boolean robotChat;
	/**
	 * Inflated title bar handed to addTitleView; topView, downOrderText, myYueOrderText and
	 * operatorView are all looked up inside it.
	 */
	private View titleView;
	TopView topView;
	private Button inviteButton;
	PopupWindow downOrderPopup;
	private View downOrderView;
	private ListView downOrderList;
	DownOrderAdapter downOrderAdapter;
	/**
	 * One shared client for every request here; it is created in initView, so nothing may send
	 * before initView has run.
	 */
	private HttpUtils http;
	PopupWindow yueOrderPopup;
	private View yueOrderView;
	private ListView yueOrderList;
	MeetAdapter yueOrderAdapter;
	String avatarUrl;
	private TextView downOrderText;
	private TextView myYueOrderText;
	/**
	 * Backing lists given to the two adapters in initPopups; they are created once there, so later
	 * updates must change these same list objects for the adapters to see them.
	 */
	List<ChatDownOrderBean> downOrders;
	List<NMeetBean> yueOrders;
	View operatorView;
	// 对方id
	int friendId;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
 
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	protected void setUpView() {
		// 获取消息监听
		setChatFragmentListener(this);
		// Robot mode only applies when chatType is 1 and the partner's id is a key of the robot
		// map; a null map leaves robotChat false.
		if (chatType == 1) {
			Map<String, RobotUser> robotMap = ChatManager.getInstance()
					.getRobotUsers();
			if (robotMap != null && robotMap.containsKey(toChatUsername)) {
				robotChat = true;
			}
		}
		// robotChat is settled before the base setup runs, and the listener was registered just
		// above, so message attribute callbacks already see the final flag.
		super.setUpView();
		// 设置标题栏点击事件
		titleBar.setLeftLayoutClickListener(new TitleBackListener(this));
		// 设置表情菜单
		((EaseEmojiconMenu) inputMenu.getEmojiconMenu()).addEmojiconGroup(EmojiconExampleGroupData.getData());
		// downOrderText, myYueOrderText and topView come from initView; if setUpView ran first
		// these lines would throw on null.
		downOrderText.setOnClickListener(new ShowOrderPopupListener(this));
		myYueOrderText.setOnClickListener(new ShowContractPopupListener(this));
		topView.setReportListener(new ReportListener(this));
		loadChatInfo();
	}

	@Override
	public void onSetMessageAttributes(EMMessage message) {
		// Only robot chats get the attribute; ordinary messages are left without it rather than
		// set to false.
		if (robotChat) {// 如果是机器人聊天，动态消息属性
			message.setAttribute("em_robot_message", robotChat);
		}
	}

	/**
	 * 获取聊天信息
	 */
	private void loadChatInfo() {

		// Popups, lists and adapters are built before the profile request is sent, so they already
		// exist when any response arrives.
		initPopups();
		loadUserInfo(toChatUsername);

	}

	/**
	 * 获取租赁列表
	 * 
	 * @param userId
	 */
	final void loadLease(final String userId) {
		// Sends the user id as the last path segment and no request parameters.
		http.send(HttpMethod.POST, "https://api.chat-service.example/user/getLease/" + userId,
				new LeaseCallback(this));
	}

	/**
	 * 初始化底栏订单数据
	 */
	private void initPopups() {
		/**
		 * 底栏订单初始化
		 */

		downOrderView = LayoutInflater.from(getActivity()).inflate(
				R.layout.layout_pop_downorder, null);
		View blank = downOrderView.findViewById(R.id.pop_downorder_blank);
		downOrderList = (ListView) downOrderView
				.findViewById(R.id.pop_downorder_lv);
		inviteButton = (Button) downOrderView
				.findViewById(R.id.pop_downorder_btn_invite);
		downOrderPopup = new PopupWindow(downOrderView,
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// An empty ColorDrawable background together with outside-touchable and focusable lets a
		// tap outside or the back key close the popup.
		downOrderPopup.setBackgroundDrawable(new ColorDrawable());
		downOrderPopup.setOutsideTouchable(true);
		downOrderPopup.setTouchable(true);
		downOrderPopup.setFocusable(true);
		// The popup fills the whole screen, so the transparent blank area is what the user taps to
		// close it.
		blank.setOnClickListener(new DismissOrderPopupListener(this));
		inviteButton.setOnClickListener(new OpenSelectedOrderListener(this));
		downOrderList.setOnItemClickListener(new OrderItemSelectListener(this));
		downOrderPopup.setAnimationStyle(R.style.pop_downorder_animation);
		downOrders = new ArrayList<ChatDownOrderBean>();
		downOrderAdapter = new DownOrderAdapter(getActivity(), downOrders);
		downOrderList.setAdapter(downOrderAdapter);
		/**
		 * 约德列表初始化
		 */
		yueOrderView = LayoutInflater.from(getActivity()).inflate(
				R.layout.layout_pop_yueorder, null);
		yueOrderList = (ListView) yueOrderView
				.findViewById(R.id.pop_yueorder_lv);
		View yueOrderShadowView = yueOrderView
				.findViewById(R.id.pop_yueorder_blank);
		yueOrderPopup = new PopupWindow(yueOrderView,
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		yueOrderPopup.setBackgroundDrawable(new ColorDrawable());
		yueOrderPopup.setOutsideTouchable(true);
		yueOrderPopup.setTouchable(true);
		yueOrderPopup.setFocusable(true);
		yueOrderShadowView.setOnClickListener(new DismissContractPopupListener(
				this));
		yueOrderList.setOnItemClickListener(new ContractItemClickListener(this));
		yueOrderPopup.setAnimationStyle(R.style.pop_yueorder_animation);
		yueOrders = new ArrayList<NMeetBean>();
		// The final argument 1 is passed unchanged to MeetAdapter.
		yueOrderAdapter = new MeetAdapter(yueOrders, getActivity(), 1);
		yueOrderList.setAdapter(yueOrderAdapter);
	}

	/**
	 * 加载用户关联的订单
	 * 
	 * @param userId
	 */
	final void loadOrders(final String userId) {
		RequestParams params = new RequestParams();
		// Unlike the lease request, this one carries the login token as a header, read at call
		// time from the application.
		params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance()
				.getToken());
		http.send(HttpMethod.POST, "https://api.chat-service.example/user/getOrder/" + userId, params,
				new OrderCallback(this));
 
	}

	//注册菜单项
	@Override
	protected void registerExtendMenuItem() {
		super.registerExtendMenuItem();
	}

	@Override
	protected void initView() {
		super.initView();
		titleView = LayoutInflater.from(getActivity()).inflate(
				R.layout.layout_chat_title, null);
		topView = (TopView) titleView.findViewById(R.id.chat_title_topview);
		downOrderText = (TextView) titleView
				.findViewById(R.id.chat_title_text_downorder);
		myYueOrderText = (TextView) titleView
				.findViewById(R.id.chat_title_text_myyueorder);
		operatorView = titleView
				.findViewById(R.id.chat_title_view_operator);
		addTitleView(titleView);
		// Connect timeout is 20000 ms and socket read timeout 30000 ms; a cache expiry of 0 keeps
		// GET responses such as the profile lookup from being served from cache.
		http = new HttpUtils();
		http = new HttpUtils();
		http.configTimeout(20000);
		http.configSoTimeout(30000);
		http.configCurrentHttpCacheExpiry(0);
	}

	private void sendGiftRequest(final int giftId, final String giftUrl,
			final String giftName) {
		RequestParams params = new RequestParams();
		params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance()
				.getToken());
		// friendId is sent as text, so an unset partner id goes out as "0".
		params.addBodyParameter("friendId", friendId + "");
		params.addBodyParameter("giftId", giftId + "");
		// The callback keeps the gift id, url and name so it can use them once the server answers.
		http.send(HttpMethod.POST, "https://api.chat-service.example/gift/sendGift", params,
				new GiftSendCallback(this, giftId, giftUrl, giftName));
	}

	
	@Override
	public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
		return new CallChatRowProvider(this);
	} 

	/**
	 * 打开文件选择器
	 */
	protected void openFilePicker() {
		Intent intent = null;
		// Below API 19 any openable file type can be picked; from 19 on the picker is limited to
		// images in external storage. Both return through request code 12.
		if (Build.VERSION.SDK_INT < 19) {
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("*/*");
			intent.addCategory(Intent.CATEGORY_OPENABLE);

		} else {
			intent = new Intent(Intent.ACTION_PICK,
					android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		}
		startActivityForResult(intent, 12);
	}

	@Override
	public boolean onExtendMenuItemClick(int itemId, View view) {
		// Item 11 opens the video list under request code 11 and item 12 the picker under 12; any
		// other id does nothing and also returns false.
		switch (itemId) {
		case 11:

			Intent videoIntent = new Intent(getActivity(), VideoList.class);
			startActivityForResult(videoIntent, 11);
			return false;
		case 12:
			openFilePicker();
			break;
		}
		return false;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Checked apart from RESULT_OK because the context menu answers with its own result codes
		// 1 to 3, which never equal RESULT_OK (-1).
		if (requestCode == 14) {
			switch (resultCode) {
			case 1: // 复制消息
				clipboard.setText(((EMTextMessageBody) contextMenuMessage
						.getBody()).getMessage());
				break;
			case 2: // 删除消息
				conversation.removeMessage(contextMenuMessage.getMsgId());
				messageList.refresh();
				break;

			case 3: // 转发消息
				Intent intent = new Intent(getActivity(),
						ForwardMessageActivity.class);
				intent.putExtra("forward_msg_id", contextMenuMessage.getMsgId());
				startActivity(intent);
				break;
			default:
				break;
			}
		}
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 11:
				if (data != null) {
					int duration = data.getIntExtra("dur", 0);
					String videoPaht = data.getStringExtra("path");
					// The thumbnail goes to the image directory under a name made unique by the
					// current millisecond, for example thvideo plus the time.
					File file = new File(PathUtil.getInstance()
							.getImagePath(), "thvideo"
							+ System.currentTimeMillis());
					// Any failure while writing the thumbnail is only printed, and the video
					// message is not sent.
					try {
						FileOutputStream fos = new FileOutputStream(file);
						Bitmap ThumbBitmap = ThumbnailUtils
								.createVideoThumbnail(videoPaht, 3);
						// JPEG at quality 100; the stream is closed before sending so the file is
						// complete on disk.
						ThumbBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
						fos.close();
						sendVideoMessage(videoPaht, file.getAbsolutePath(),
								duration);
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
				break;
			case 12:
				if (data != null) {
					Uri uri = data.getData();
					// A result with no data or no Uri sends nothing.
					if (uri != null) {
						sendFileByUri(uri);
					}
				}
				break;
			case 15:
				// A missing gift id becomes -1 and is sent to the server as is.
				int giftId = data.getIntExtra("giftId", -1);
				String giftUrl = data.getStringExtra("giftUrl");
				String giftName = data.getStringExtra("giftName");
				sendGiftRequest(giftId, giftUrl, giftName);
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onEnterToChatDetails() {

	}

	@Override
	public void onAvatarClick(String username) {
		Log.e("EaseChatFragment", "username-->"+username);
		Intent intent = new Intent(getActivity(),
				BuinessVerfiDetailActivity.class);
		intent.putExtra("chatId", username);
		// Tapping one's own avatar opens the detail screen with the login user's id; any other
		// avatar uses friendId.
		if (username.equals(GlobalApplication.getInstance().getLoginUser()
				.getPersonChatId())) {
			intent.putExtra("id", GlobalApplication.getInstance().getLoginUser()
					.get_id());
			startActivity(intent);
		} else {
			// friendId 0 is taken as unknown partner info, so a toast is shown instead of opening
			// the screen.
			if (!TextUtils.isEmpty(toChatUsername) && friendId != 0) {
				intent.putExtra("id", friendId);
				startActivity(intent);
			} else {
				ToastUtils.show(getActivity(), "用户信息错误");
			}
		}
	}

	@Override
	public boolean onMessageBubbleClick(EMMessage message) {
		return false;
	}

	@Override
	public void onMessageBubbleLongClick(EMMessage message) {
		Intent intent = new Intent(getActivity(), ContextMenuActivity.class)
				.putExtra("message", message);
		// Request code 14 pairs with the first branch of onActivityResult, which acts on
		// contextMenuMessage according to the menu's result code.
		startActivityForResult(intent, 14);
	}

	@Override
	public void sendGift() {
		Intent intent = new Intent(getActivity(), GiveGiftActivity.class);
		// The chosen gift comes back under request code 15 and is posted by sendGiftRequest.
		startActivityForResult(intent, 15);
	}

	/**
	 * 加载用户的详细信息
	 */
	private void loadUserInfo(String hxId) {
		// Null or empty ids send no request, so the profile callback never runs for them.
		if (TextUtils.isEmpty(hxId)) {
			return;
		}
		Log.e("EaseChatFragment", "getUserInfo-->"+hxId);
		 
		// The chat id is appended as the last path segment of a GET request.
		http.send(HttpMethod.GET, "https://api.chat-service.example/user/getByChatId/"+hxId,
				new UserInfoCallback(this));
	}

}
