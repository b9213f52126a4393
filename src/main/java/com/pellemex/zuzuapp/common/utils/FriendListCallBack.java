/*
 * Request callback that syncs the friend list. It refills a caller-owned id list and rebuilds the
 * chat contact list from the same response. Each friend becomes one EaseUser, created from the
 * friend's chat id and given their nickname and avatar, and the contacts are saved through
 * ChatManager.
 */
package com.pellemex.zuzuapp.common.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.hyphenate.easeui.domain.EaseUser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.chat.ChatManager;
import com.pellemex.zuzuapp.chat.domain.SortModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 好友列表的回调
 *
 */
class FriendListCallBack extends RequestCallBack<String> {
	/**
	 * The caller shares this list; ids are added as Strings and it is mutated in place.
	 */
	private final List friendIds;

	FriendListCallBack(List friendIds) {
		this.friendIds = friendIds;
	}

	/**
	 * Failures are ignored; both the id list and the contacts keep their previous state.
	 */
	@Override
	public void onFailure(HttpException error, String msg) {

	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Log.e(NetUtils.TAG, "getFriends-->" + responseInfo.result);
		Gson gson = new Gson();
		try {
			JSONObject object = new JSONObject(responseInfo.result);
			if (object.getInt("errorCode") == 0) {
				JSONArray array = object.getJSONArray("data");
				List<EaseUser> contacts = new ArrayList<EaseUser>();
				// An empty array leaves friendIds untouched but still saves an empty contact list.
				if (array != null && array.length() > 0) {
					this.friendIds.clear();
					int n = array.length();
					for (int j = 0; j < n; j++) {
						// Each element is read back as JSON text and mapped onto SortModel by
						// Gson.
						SortModel sortModel = gson.fromJson(array.getString(j), SortModel.class);
						friendIds.add(sortModel.get_id() + "");
						EaseUser contact = new EaseUser(sortModel.getPersonChatId());
						contact.setNick(sortModel.getNickname());
						contact.setAvatar(sortModel.getHeadPhotoUrl());
						contacts.add(contact);
					}

				}
				// 好友即聊天联系人
				ChatManager.getInstance().saveContactList(contacts);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
