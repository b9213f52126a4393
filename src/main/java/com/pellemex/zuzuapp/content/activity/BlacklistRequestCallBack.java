/*
 * Handles the server reply to a blacklist add or remove request for one user. Both outcomes first
 * hide the loading indicator. On success the reply is parsed only to surface errors; then the
 * local cache, the button label and the chat-side blacklist are updated to match, the chat change
 * running in a new thread built from the activity's chatId.
 */
package com.pellemex.zuzuapp.content.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.task.AddToBlackListTask;
import com.pellemex.zuzuapp.common.task.RemoveFromBlackListTask;
import com.pellemex.zuzuapp.common.utils.AppDataCache;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

import org.json.JSONException;

class BlacklistRequestCallBack extends RequestCallBack<String> {
	 /**
	  * 0 selects the add path; any other value, such as 1, selects removal.
	  */
	 private final int isAddAction;
	   private final int userId;
	   final BuinessVerfiDetailActivity activity;

	   BlacklistRequestCallBack(BuinessVerfiDetailActivity activity, int isAddAction, int userId) {
	      this.activity = activity;
	      this.isAddAction = isAddAction;
	      this.userId = userId;
	   }

	   @Override
	   public void onFailure(HttpException e, String msg) {
	      this.activity.hideLoading();
	      ToastUtils.show(this.activity.getApplicationContext(), "网络请求失败");
	   }

	   @Override
	   public void onSuccess(ResponseInfo<String> responseInfo) {
	      this.activity.hideLoading();

	      try {
	         // The parsed result is discarded; the call matters because it throws on a bad or
	         // error reply, and then none of the updates below run.
	         JsonUtils.parseDataObject(responseInfo.result);
	         if(this.isAddAction == 0) {
	            ToastUtils.show(this.activity.getApplicationContext(), "加入黑名单成功");
	            // Cache, label and chat state change together, and the label switches to the
	            // opposite action, so the next tap reads a matching state.
	            AppDataCache.addBlacklist(this.userId + "");
	            this.activity.tableBlacklist.setValue("移出黑名单");
	            (new Thread(new AddToBlackListTask(this.activity.chatId))).start();
	         } else {
	            ToastUtils.show(this.activity.getApplicationContext(), "移出黑名单成功");
	            AppDataCache.removeBlacklist(this.userId + "");
	            this.activity.tableBlacklist.setValue("拉黑");
	            (new Thread(new RemoveFromBlackListTask(this.activity.chatId))).start();
	         }
	      } catch (JSONException jsonException) {
	         ToastUtils.show(this.activity.getApplicationContext(), "json数据处理异常");
	         jsonException.printStackTrace();
	      } catch (ErroeMessageException messageException) {
	         ToastUtils.show(this.activity.getApplicationContext(), messageException.getMessage());
	         messageException.printStackTrace();
	      }

	   }
	}
