/*
 * Follows the same flow as DiscussListCallBack but stores the parsed list in interestingList and
 * the adapter in deviceAdapter. Both callbacks put their adapter on the same listDiscuss view, so
 * whichever reply arrives last is what is shown.
 */
package com.pellemex.zuzuapp.content.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.content.adapter.DiscussAdapter;
import com.pellemex.zuzuapp.content.domain.DiscussListBean;

import org.json.JSONException;

class DiscussMoreCallBack extends RequestCallBack<String> {
	 final DiscuzDetailList discuzList;

	   DiscussMoreCallBack(DiscuzDetailList discuzList) {
	      this.discuzList = discuzList;
	   }

	   @Override
	   public void onFailure(HttpException error, String msg) {
		   this.discuzList.loadingDialog.dismissLoading();
	   }

	   @Override
	   public void onSuccess(ResponseInfo<String> responseInfo) {
		   this.discuzList.loadingDialog.dismissLoading();

	      try {
			  // The new adapter replaces whatever listDiscuss showed, including one set by
			  // DiscussListCallBack.
			  this.discuzList.interestingList = JsonUtils.parseDataList(responseInfo.result, DiscussListBean.class);
			  this.discuzList.deviceAdapter = new DiscussAdapter(this.discuzList.interestingList, this.discuzList, this.discuzList.deviceSelected);
			  this.discuzList.listDiscuss.setAdapter(this.discuzList.deviceAdapter);
	      } catch (JSONException jsonException) {
	         ToastUtils.show(this.discuzList.getApplicationContext(), "数据处理异常");
	         jsonException.printStackTrace();
	      } catch (ErroeMessageException messageException) {
	         ToastUtils.show(this.discuzList.getApplicationContext(), messageException.getMessage());
	         messageException.printStackTrace();
	      }

	   }
	}
