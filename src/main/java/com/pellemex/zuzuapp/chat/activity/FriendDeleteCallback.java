/*
 * Finishes a friend deletion once the server confirms it. The loading indicator is hidden on
 * either outcome, and on success the friend's conversation, list entry and cache entry are
 * removed. A network failure or server error leaves the list untouched.
 */
package com.pellemex.zuzuapp.chat.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.chat.domain.SortModel;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.AppDataCache;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

import org.json.JSONException;

/**
* 删除了好友之后的回调方法
*
*
*/
class FriendDeleteCallback extends RequestCallBack<String> {

	/**
	 * Row position in the list view; the friend sits at friendList index position - 1.
	 */
	private final int position;

	final FriendListActivity activity;

	FriendDeleteCallback(FriendListActivity activity,int position){
		this.activity = activity;
		this.position = position;
	}
	@Override
	public void onFailure(HttpException arg0, String arg1) {
		ToastUtils.show(activity.getApplicationContext(), "网络请求失败");
		activity.hideLoading();
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		activity.hideLoading();
		
		try {
			JsonUtils.parseDataObject(info.result);
			// The model is read before it is removed, because remove() shifts later entries; row 3
			// maps to index 2.
			SortModel sortModel  =  activity.friendList.get(position - 1);
            activity.deleteConversation2(sortModel.getPersonChatId());
			activity.friendList.remove(position - 1);
            activity.adapter.notifyDataSetChanged();
			// The cache is keyed by the friend's id as a string.
			AppDataCache.removeFriend(sortModel.get_id() + "");
		} catch (JSONException e) {
			ToastUtils.show(activity.getApplicationContext(), "json数据处理异常");
			e.printStackTrace();
		} catch (ErroeMessageException e) {
			ToastUtils.show(activity.getApplicationContext(), e.getMessage());
			e.printStackTrace();
		}
	}
}
