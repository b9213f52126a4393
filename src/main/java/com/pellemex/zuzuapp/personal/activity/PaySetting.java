/*
 * Shows payment settings: whether WeChat and Alipay are bound, and a one-item list to set or
 * change the payment password. onResume rebuilds all of this from GlobalApplication's login user
 * each time the screen returns to the front. Changes made on AlipayBundActivity or through WeChat
 * authorisation therefore show up on return. click starts the WeChat authorisation only when no
 * openid is stored, and opens AlipayBundActivity for Alipay. List items and the forgot-password
 * row go to listener classes that receive this activity.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.common.view.MyListView;
import com.pellemex.zuzuapp.personal.adapter.SettingAdapter;
import com.pellemex.zuzuapp.personal.domain.SettingItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置中心子页面
 * 
 * 
 */
public class PaySetting extends BaseActivity {

	@ViewInject(R.id.paysetting_lv)
	private MyListView settingList;
	/**
	 * 适配器
	 */
	private SettingAdapter settingAdapter;
	/**
	 * 元素
	 */
	private List<SettingItemBean> items;
	/**
	 * 忘记支付密码
	 */
	@ViewInject(R.id.rl_forget_paypwd)
	private RelativeLayout forgetPwd;
	@ViewInject(R.id.paysetting_state_wechat)
	private TextView wechat;
	@ViewInject(R.id.paysetting_state_alipay)
	private TextView alipay;
	String tag = "SettingActivity";

	/**
	 * 绑定微信
	 */
	private void bindWechat() {
		// Without the WeChat client installed, only a toast is shown. Otherwise the app is
		// registered and a SendAuth request with scope snsapi_userinfo is sent; its reply is not
		// handled in this method.
		IWXAPI api = WXAPIFactory.createWXAPI(getApplicationContext(),
				"YOUR_WECHAT_APP_ID", false);
		if (!api.isWXAppInstalled()) {
			ToastUtils.show(getApplicationContext(), "未检测到微信客户端");
		} else {
			api.registerApp("YOUR_WECHAT_APP_ID");
			SendAuth.Req req = new SendAuth.Req();
			req.scope = "snsapi_userinfo";
			req.state = "wechat_sdk_demo_test";
			api.sendReq(req);
		}

	}

	@Override
	protected int getLayoutId() {
		return R.layout.personal_activity_paysetting;
	}

	@Override
	protected void initView() {
	}

	@Override
	protected void initListener() {
		settingList.setOnItemClickListener(new PaySettingItemClickListener(
				this));
		forgetPwd.setOnClickListener(new ForgotPayPwdClickListener(this));
	}

	@Override
	public void click(View v) {
		switch (v.getId()) {
		case R.id.paysetting_wechatbound:
			// Tapping while already bound does nothing.
			if (TextUtils.isEmpty(GlobalApplication.getInstance().getLoginUser()
					.getWechatOpenid())) {
				bindWechat();
			}

			break;
		case R.id.paysetting_alipay:
			startActivity(new Intent(getApplicationContext(),
					AlipayBundActivity.class));
			break;
		}

	}

	@Override
	protected void loadData() {

	}

	@Override
	protected void onResume() {
		super.onResume();
		// An empty or null openid both count as unbound. getLoginUser must return a user here,
		// since its getters are called directly.
		if (!TextUtils.isEmpty(GlobalApplication.getInstance().getLoginUser()
				.getWechatOpenid())) {
			wechat.setText("已绑定");
			wechat.setTextColor(getResources().getColor(
					R.color.color_text_bund_true));
		} else {
			wechat.setText("未绑定");
			wechat.setTextColor(getResources().getColor(
					R.color.color_text_bund_false));
		}

		if (TextUtils.isEmpty(GlobalApplication.getInstance().getLoginUser()
				.getAlipayAccount())) {
			alipay.setText("未绑定");
			alipay.setTextColor(getResources().getColor(
					R.color.color_text_bund_false));
		} else {
			alipay.setText("已绑定");
			alipay.setTextColor(getResources().getColor(
					R.color.color_text_bund_true));
		}
		// The list and adapter are recreated on every resume so the label follows the current
		// pay_pwd: empty gives the set-password item, any value the change-password item.
		items = new ArrayList<>();
		if (TextUtils.isEmpty(GlobalApplication.getInstance().getLoginUser()
				.getPay_pwd())) {
			items.add(new SettingItemBean("设置支付密码", ""));
		} else {
			items.add(new SettingItemBean("修改支付密码", ""));
		}
		settingAdapter = new SettingAdapter(items, this);
		settingList.setAdapter(settingAdapter);
	}

}
