/*
 * Coin purchase screen. It starts from the balance passed under the zuzubi extra, loads the
 * purchase options once into a list, and asks for the wallet balance again on every resume. The
 * adapter's ZuzuIconPurchaseListener receives this activity, and buyZuzubi is package-visible so
 * it can be called with a chosen listId. Purchase, balance and option responses go to three
 * separate callback classes.
 */
package com.pellemex.zuzuapp.personal.zuzugift;

import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.personal.adapter.ZuzubiAdapter;
import com.pellemex.zuzuapp.personal.domain.ZuzubiBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 租租币购买界面
 */
public class ZuzuIconActivty extends BaseActivity {
	/**
	 * coinNum is 0 when the extra is missing; pendingIndex is never set in this class.
	 */
	int coinNum,pendingIndex;
	@ViewInject(R.id.tv_zuzubi_num)
	TextView coinText;
	@ViewInject(R.id.zuzubi_buy_lv)
	private ListView listView;
	ZuzubiAdapter zuzubiAdapter;
	List<ZuzubiBean> zuzubiList;
	String tag = "ZuzuIconActivty";

	@Override
	protected int getLayoutId() {
		return R.layout.activity_zuzubi_layout;
	}
	@Override
	protected void initView() {
		coinNum = getIntent().getIntExtra("zuzubi", 0);
		coinText.setText(coinNum+"");
		zuzubiList = new ArrayList<ZuzubiBean>();
		// The adapter is created here because initListener sets its listener and would fail if it
		// were still null.
		zuzubiAdapter = new ZuzubiAdapter(this, zuzubiList);
		listView.setAdapter(zuzubiAdapter);
	}
	@Override
	protected void initListener() {
		zuzubiAdapter.setListener(new ZuzuIconPurchaseListener(this));
	}
	@Override
	public void click(View view) {
	}

	@Override
	protected void loadData() {
		// The option list loads once, while the balance reloads in onResume.
		loadBuyList();
	}
	@Override
	protected void onResume() {
		super.onResume();
		loadWallet();
	}

	// 面板充值购买
	void buyZuzubi(int listId) {
		RequestParams params = new RequestParams();
		params.addHeader("x-header-zuzu-token", GlobalApplication
				.getInstance().getToken());
		// Sent as a form body parameter, in the number's decimal string form.
		params.addBodyParameter("listId", listId+"");
		// The loading indicator is shown before sending so it is visible while ZuzuIconBuyCallback
		// waits.
		showLoading();
		httpUtils.send(HttpMethod.POST, "https://www.rental.example/wallet/buyZzb", params,
				new ZuzuIconBuyCallback(this));
	}

	// 获取用户租租币数量
	final void loadWallet() {
		// Without a token no wallet request is made, only a prompt to log in again; buyZuzubi and
		// loadBuyList do not check this.
		if (TextUtils.isEmpty(GlobalApplication.getInstance().getToken())) {
			ToastUtils.show(getApplicationContext(), "请重新登陆");
		} else {
			RequestParams params = new RequestParams();
			params.addHeader("x-header-zuzu-token", GlobalApplication
					.getInstance().getToken());
			httpUtils.send(HttpMethod.POST, "https://www.rental.example/wallet/myWallet", params,new ZuzuIconBalanceCallback(this));
		}
	}

	// 获取租租币初始面板
	private void loadBuyList() {
		RequestParams params = new RequestParams();
		params.addHeader("x-header-zuzu-token", GlobalApplication
				.getInstance().getToken());
		httpUtils.send(HttpMethod.POST, "https://www.rental.example/wallet/showBuyZzb",
				params, new ZuzuIconListCallback(this));
	}
}
