/*
 * Shows the user's friends sorted by the pinyin of their nicknames. A header row opens the
 * friend-request screen, and a side bar jumps to a letter. initView loads the two static pinyin
 * dictionaries that convertToPinyin needs, so they must exist before any sort. loadFriends posts
 * the request and hands this activity to a load callback. sortFriends gives each model a sort
 * letter, sorts the list and restores the saved scroll position. deleteFriend asks the server to
 * remove a friend, and deleteConversation2 removes that chat locally: from the SDK, the chat
 * history table and the conversation table.
 */
package com.pellemex.zuzuapp.chat.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.hyphenate.chat.EMClient;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.chat.adapter.FriendsIndexAdapter;
import com.pellemex.zuzuapp.chat.db.ChatDbHelper;
import com.pellemex.zuzuapp.chat.pinyin.HanziUtils;
import com.pellemex.zuzuapp.chat.pinyin.PinyinComparator;
import com.pellemex.zuzuapp.chat.pinyin.PinyinDictLoader;
import com.pellemex.zuzuapp.chat.pinyin.PinyinFormat;
import com.pellemex.zuzuapp.chat.domain.SortModel;
import com.pellemex.zuzuapp.common.view.SideBar;
import com.pellemex.zuzuapp.database.ConversitionDao;
import com.pellemex.zuzuapp.database.DbManager;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.apache.http.entity.StringEntity;

/**
 * 微聊-朋友列表
 */
public class FriendListActivity extends BaseActivity {

	/**
	 * 日志TAG
	 */
	String tag = "FriendListActivity";

	@ViewInject(R.id.friendlist_lv)
	ListView listView;
	/**
	 * 边栏对话文本
	 */
	@ViewInject(R.id.friendlist_text_dialog)
	private TextView dialogText;
	/**
	 * 边栏
	 */
	@ViewInject(R.id.friendlist_sidrbar)
	private SideBar sideBar;
	/** 未读申请数量 */
	private TextView unreadMsgView;
	/** 列表头部显示控件 */
	private View headerView;
	/**
	 * 根据拼音来排列listview的数据
	 */
	private PinyinComparator pinyinComparator;

	/**
	 * Request code 0, the only one onActivityResult handles.
	 */
	private final int defaultMode = 0;

	List<SortModel> friendList;
	FriendsIndexAdapter adapter;

	/**
	 * Scroll position and pixel offset that sortFriends restores with setSelectionFromTop, so the
	 * list does not jump back to the top after a reload.
	 */
	int firstVisiblePosition, firstVisibleOffset;

	@Override
	protected int getLayoutId() {
		return R.layout.layout_fragment_friend;
	}

	@Override
	protected void initView() {

		// The dictionaries are static but are reloaded on every initView. convertToPinyin and
		// getPinyinForChar read them directly, so they must be loaded before any conversion.
		singleCharDict = PinyinDictLoader.loadSingleChars(this);
		phraseDict = PinyinDictLoader.loadPhrases(this);

		// 获得相应控件
		headerView = LayoutInflater.from(this).inflate(R.layout.layout_head_friendlist, null);
		unreadMsgView = (TextView) headerView.findViewById(R.id.recommend_addfriend_unread_msg);
		// 将头部视图加入到listview中
		listView.addHeaderView(headerView);

		// Shared with the adapter, so it must be updated in place, never replaced.
		friendList = new ArrayList<SortModel>();
		adapter = new FriendsIndexAdapter(this, friendList);
		listView.setAdapter(adapter);

		// 清除好友列表相关的通知消息
		clearNotifications();
	}

	@Override
	protected void initListener() {

		headerView.setOnClickListener(new OpenApplyFriendsListener(this));
		listView.setOnScrollListener(new FriendListScrollListener(this));
		listView.setOnItemLongClickListener(new FriendLongClickListener(this));
		listView.setOnItemClickListener(new FriendItemClickListener(this));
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
		loadFriends();
	}

	/**
	 * 加载朋友列表
	 */
	private void loadFriends() {
		RequestParams params = new RequestParams();
		params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance().getToken());
		try {
			// The StringEntity constructor declares a checked encoding exception. If it is thrown,
			// it is only printed and the request is still sent.
			params.setBodyEntity(new StringEntity(""));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		httpUtils.send(HttpMethod.POST, "https://www.companion.example/friendlist/getFriends", params,
				new FriendListLoadCallback(this));

	}

	/**
	 * 排序朋友列表
	 */
	void sortFriends(List<SortModel> friendList2) {

		// 拼音排序比较器
		pinyinComparator = new PinyinComparator();
		sideBar.setTextView(dialogText);

		sideBar.setOnTouchingLetterChangedListener(new FriendSideBarListener(this));

		int len = friendList2.size();
		for (int i = 0; i < len; i++) {
			SortModel model = friendList2.get(i);
			// 防止出现空指针
			if (TextUtils.isEmpty(model.getNickname())) {
				model.setNickname("null");
			}

			// The default of two spaces means substring(0, 1) has a character even when no
			// conversion runs.
			String pinyin = "  ";
			if (!model.getNickname().equals("") && !model.getNickname().equals("")
					&& !model.getNickname().equals("")) {
				// 转换为拼音
				pinyin = convertToPinyin(model.getNickname(), ",", PinyinFormat.UNIQUE);
			}
			// 获取首字母
			String sortString = pinyin.substring(0, 1).toUpperCase();
			if (sortString.matches("")) {
				model.setSortLetters(sortString.toUpperCase());
			} else if (model.getNickname().equals("") || model.getNickname().equals("")
					|| model.getNickname().equals("")) {
				model.setSortLetters(" ");
			} else {
				model.setSortLetters("#");
			}
		}
		// 根据a-z进行排序源数据
		Collections.sort(friendList2, pinyinComparator);
		adapter.notifyDataSetChanged();

		// 恢复刷新前列表显示的位置
		listView.setSelectionFromTop(firstVisiblePosition, firstVisibleOffset);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case defaultMode:
			// 从申请好友界面返回更新朋友列表
			if (data != null && data.getBooleanExtra("update", false)) {
				Log.e(tag, "update-->" + true);
				// 更新朋友列表
				loadFriends();
			}
			break;

		default:
			break;
		}
	}

	/**
	 * 删除朋友
	 * 
	 * @param friendIndex
	 *            列表项索引（含头部视图）
	 */
	void deleteFriend(final int friendIndex) {
		RequestParams params = new RequestParams();
		params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance().getToken());
		params.addBodyParameter("complete", "1");
		int friendId = friendList.get(friendIndex - 1).get_id();
		showLoading();
		httpUtils.send(HttpMethod.POST, "https://www.companion.example/friendlist/delete/" + friendId,
				params, new FriendDeleteCallback(this, friendIndex));

	}

	final void deleteConversation2(String chatId) {

		// The true flag also deletes the conversation's stored messages in the SDK.
		EMClient.getInstance().chatManager().deleteConversation(chatId, true);
		/** 数据库删除聊天记录 */
		ChatDbHelper helper = new ChatDbHelper(this);
		helper.deleteChatHistory(chatId);
		/** 数据库删除聊天会话 */
		ConversitionDao dao = ConversitionDao.getInstance(DbManager.getInstance(this));
		dao.deleteConversition(chatId);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		clearNotifications();

		loadFriends();

	}

	/** 清除通知消息 */
	private void clearNotifications() {

		// Works like the apply-list version, but uses the inherited prefs and the
		// "notify_id_friendlist" key.
		String keys = prefs.getString("notify_id_friendlist");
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
		prefs.putString2("notify_id_friendlist", null);

	}

	/**
	 * Both dictionaries are shared by all instances, because the static helpers read them too.
	 */
	private static Properties singleCharDict = null;// 单字对应的拼音
	private static Properties phraseDict = null;// 词语对应的拼音

	/**
	 * 将汉字转换为拼音，支持多音字 如果没有对应的拼音，则直接返回该字符 单个汉字如果有多个发音，取第一个
	 * 
	 * @param text
	 *            汉字文本
	 * @param sep
	 *            分割符
	 * @param pinyinFormat
	 *            拼音显示格式
	 * @return 返回对应的汉语拼音
	 */
	public String convertToPinyin(String text, String sep, PinyinFormat pinyinFormat) {
		// 繁体转简体
		text = HanziUtils.toSimplified(text, this);

		StringBuilder pinyin = new StringBuilder();
		int length = text.length();
		for (int i = 0; i < length; i++) {
			char current = text.charAt(i);
			// 汉字则查词典转换为拼音
			if (HanziUtils.isHanzi(current) || current == '\u3007') {
				// 词组最多取前四字
				int count = 3;
				boolean matched = false;
				// Looks for the longest dictionary phrase of up to four characters that starts at
				// i, trying the longest first and going down to two. With length 5 and i=0, it
				// tries substring(0,4), then (0,3), then (0,2). With i=3, end starts at 4, so only
				// substring(3,5) is tried.
				int end = i + count < length ? i + count : length - 1;
				for (; end > i; end--) {
					// 先查看该词是否在词典中,找不到不考虑
					String key = text.substring(i, end + 1);
					if (phraseDict.containsKey(key)) {
						String[] pinyinArray = splitByFormat(phraseDict.getProperty(key), pinyinFormat);
						int size = pinyinArray.length;
						for (int j = 0; j < size; j++) {
							pinyin.append(pinyinArray[j]);
							if (j < size - 1) {
								pinyin.append(sep);
							}
						}
						matched = true;
						// Moves i to the last character of the phrase, and the loop's i++ then
						// steps past it.
						i = end;
						break;
					}
				}

				// With no phrase match, the character's first reading is used. If it has none, the
				// character itself is kept.
				if (!matched) {
					String[] array = getPinyinForChar(text.charAt(i), pinyinFormat);
					if (array != null) {
						pinyin.append(array[0]);
					} else {
						pinyin.append(text.charAt(i));
					}
				}

				// 每个汉字之间插入分割符
				if (i < length - 1) {
					pinyin.append(sep);
				}
			} else {
				// 非汉字原样返回
				pinyin.append(current);
				// A non-Hanzi character gets a separator only when the next character is Hanzi.
				// For example, "ab" followed by a Hanzi gives "ab," then its pinyin.
				if (i + 1 < length) {
					// 非汉字和下一个汉字间插入分割符
					if (HanziUtils.isHanzi(text.charAt(i + 1))) {
						pinyin.append(sep);
					}
				}
			}
		}
		return pinyin.toString();
	}

	/**
	 * 根据单个字查找对应拼音，多音字同时返回所有可能的拼音
	 * 
	 * @param c
	 *            单个字符
	 * @param pinyinFormat
	 * @return 拼音数组；多音字会查出多个拼音；不存在则返回null
	 */
	public static String[] getPinyinForChar(char c, PinyinFormat pinyinFormat) {

		// Returns null both when the character is missing and when its stored value is the literal
		// "null".
		String pinyin = singleCharDict.getProperty(String.valueOf(c));
		return pinyin != null && !pinyin.equals("null") ? splitByFormat(pinyin, pinyinFormat) : null;
	}

	/**
	 * 根据拼音格式获取对应的拼音数组
	 * 
	 * @param pinyin
	 *            拼音
	 * @param pinyinFormat
	 *            输出类型
	 * @return
	 */
	private static String[] splitByFormat(String pinyin, PinyinFormat pinyinFormat) {
		// SPLIT only splits on commas. Any format other than the three handled gives null.
		String[] formatPinyin = null;
		if (pinyinFormat == PinyinFormat.SPLIT) {
			// 如果是分割，直接返回
			formatPinyin = pinyin.split(",");
		} else if (pinyinFormat == PinyinFormat.CODED) {
			// 对拼音编码
			formatPinyin = mapPinyinSegments(pinyin);
		} else if (pinyinFormat == PinyinFormat.UNIQUE) {
			// 字符映射后去重
			formatPinyin = splitUnique(pinyin);
		}
		return formatPinyin;
	}

	/**
	 * 拼音去重
	 * 
	 * @param str
	 *            待处理拼音
	 * @return 去重后的拼音数组
	 */
	private static String[] splitUnique(String str) {
		String sounds = "";

		for (int i = sounds.length() - 1; i >= 0; i--) {
			char sound = sounds.charAt(i);
			int key = (i - i % 4) / 4;
			char mapped = "".charAt(key);
			str = str.replaceAll(String.valueOf(sound), String.valueOf(mapped));
		}

		str = str.replaceAll("", "");
		String[] strs = str.split(",");

		// 去重
		Set<String> set = new LinkedHashSet<String>();
		for (String st : strs) {
			set.add(st);
		}
		strs = set.toArray(new String[set.size()]);
		return strs;
	}

	/**
	 * For each comma-separated syllable, scans from the end for the first character outside a–z.
	 * That character is replaced through the lookup strings, and a digit index % 4 + 1 is
	 * appended. For example, index 6 gives the digit 3 and the lookup key (6 - 2) / 4 = 1. The
	 * scan stops after the first such character.
	 */
	private static String[] mapPinyinSegments(String pinyin) {
		String[] strs = pinyin.split(",");
		for (int i = strs.length - 1; i >= 0; i--) {
			String str = strs[i];
			str = str.replaceAll("", "");
			boolean found = false;
			for (int j = str.length() - 1; j >= 0; j--) {
				char ch = str.charAt(j);
				// 字母a-z直接跳过
				if (ch >= 'a' && ch <= 'z') {
					continue;
				}
				int index = "".indexOf(ch);
				int yindiao = (index % 4) + 1;
				int key = (index - index % 4) / 4;
				char mapped = "".charAt(key);
				str = str.replaceAll(String.valueOf(ch), String.valueOf(mapped)) + yindiao;
				found = true;
				break;
			}
			// A syllable made only of a–z letters gets "5" appended.
			if (!found) {
				str = str + "5";
			}
			strs[i] = str;
		}
		return strs;
	}
}
