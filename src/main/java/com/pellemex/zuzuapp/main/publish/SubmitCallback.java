/*
 * Handles the server reply to a rent submission and always dismisses the loading dialog first. A
 * reply that passes JsonUtils.checkResult resets the form, switches MainActivity to the square tab
 * and confirms with a toast.
 */
package com.pellemex.zuzuapp.main.publish;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.main.MainActivity;

import org.json.JSONException;

class SubmitCallback extends RequestCallBack<String> {
	final RentFragment page;

	SubmitCallback(RentFragment fragment) {
		page = fragment;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		page.loadingDialog.dismissLoading();
		ToastUtils.show(page.getActivity(), arg1);
		Log.d("TAG", arg1);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		page.loadingDialog.dismissLoading();
		try {
			// checkResult throws on a bad or error reply, so the reset and tab switch run only
			// after it returns. Either exception shows its message as a toast and leaves the form
			// filled in.
			JsonUtils.checkResult(responseInfo.result);
			page.reset();
			// The cast requires the page to be hosted by MainActivity.
			MainActivity mainActivity = (MainActivity) page.getActivity();
			mainActivity.click(mainActivity
					.findViewById(R.id.main_table_square));
			ToastUtils.show(page.getActivity(), "提交成功");
		} catch (JSONException e) {
			e.printStackTrace();
			Log.d("TAG", "e1：" + e.getMessage());
			ToastUtils.show(page.getActivity(), e.getMessage());
		} catch (ErroeMessageException e) {
			e.printStackTrace();
			Log.d("TAG", "e2：" + e.getMessage());
			ToastUtils.show(page.getActivity(), e.getMessage());
		}
	}
}
