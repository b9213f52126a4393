/*
 * Handles the lease-detail response for NPersonalMsgActivity. It closes the loading dialog, parses
 * a SkillDetailBean, fills the title, price and label rows, and binds the detail. It then seeds
 * willing with the base price and stores the user, hiding add-friend for existing friends.
 * Network, parse and server failures each show a toast.
 */
package com.pellemex.zuzuapp.content.activity;

import android.util.Log;
import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.AppDataCache;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.main.domain.SkillDetailBean;

import org.json.JSONException;

class LeaseDetailCallback extends RequestCallBack<String> {
	final NPersonalMsgActivity personal;

	LeaseDetailCallback(NPersonalMsgActivity activity) {
		this.personal = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		personal.loadingDialog.dismissLoading();
		ToastUtils.show(personal.getApplicationContext(), "网络请求失败！");
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		Log.e(personal.tag, "lease/detail-->" + responseInfo.result);
		personal.loadingDialog.dismissLoading();
		try {
			personal.skillDetail = JsonUtils.parseDataBean(
					responseInfo.result, SkillDetailBean.class);
			personal.topView.setTitle(personal.skillDetail.getUser().getNickName());
			// The price is divided by 100f and joined with the price-type text, so a price of 1500
			// with type "元/小时" shows "15.0元/小时".
			personal.priceItem.setOperator(personal.skillDetail.getDetail()
					.getPrice() / 100f + personal.skillDetail.getDetail().getPriceType());
			personal.labelItem.setOperator(personal.skillDetail.getDetail().getSkill());
			personal.bindSkillDetail(personal.skillDetail);
			// willing starts as the raw price in the server's units. TimeSlotCallback may later
			// replace it for hourly pricing, and PayClickListener divides it by 100f when paying.
			personal.willing = personal.skillDetail.getDetail().getPrice();
			personal.user = personal.skillDetail.getUser();
			if (personal.user != null
					&& AppDataCache.isFriend(""
							+ personal.user.get_id())) {
				personal.addFriend.setVisibility(View.GONE);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtils.show(personal.getApplicationContext(),
					e.getMessage());
		} catch (ErroeMessageException e) {
			e.printStackTrace();
			ToastUtils.show(personal.getApplicationContext(),
					e.getMessage());
		}
	}
}
