/*
 * Fills the discussion list from a reply: the parsed DiscussListBean list is stored in deviceList
 * and shown through a new DiscussAdapter, which also gets the current deviceSelected flag. A
 * network failure only dismisses the loading dialog, with no message.
 */
package com.pellemex.zuzuapp.content.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.content.adapter.DiscussAdapter;
import com.pellemex.zuzuapp.content.domain.DiscussListBean;

import org.json.JSONException;

class DiscussListCallBack extends RequestCallBack<String> {
	 final DiscuzDetailList discuzList;

	   DiscussListCallBack(DiscuzDetailList discuzList) {
	      this.discuzList = discuzList;
	   }

	   @Override
	   public void onFailure(HttpException error, String msg) {
		   this.discuzList.loadingDialog.dismissLoading();
	   }

	   @Override
	   public void onSuccess(ResponseInfo<String> responseInfo) {
		   // The raw reply is logged before parsing.
		   LogUtils.e("result-->" + responseInfo.result);
		   this.discuzList.loadingDialog.dismissLoading();

	      try {
		  // A new adapter is built for each reply instead of updating the old one; deviceSelected
		  // is read at this moment, so it reflects the tab chosen when the reply arrives.
		  this.discuzList.deviceList = JsonUtils.parseDataList(responseInfo.result, DiscussListBean.class);
		  this.discuzList.interestingAdapter = new DiscussAdapter(this.discuzList.deviceList, this.discuzList, this.discuzList.deviceSelected);
		  this.discuzList.listDiscuss.setAdapter(this.discuzList.interestingAdapter);
	      } catch (JSONException jsonException) {
	         ToastUtils.show(this.discuzList.getApplicationContext(), "数据处理异常");
	         jsonException.printStackTrace();
	      } catch (ErroeMessageException messageException) {
	         ToastUtils.show(this.discuzList.getApplicationContext(), messageException.getMessage());
	         messageException.printStackTrace();
	      }

	   }
	}
