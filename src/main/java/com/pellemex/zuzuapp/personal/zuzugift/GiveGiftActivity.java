/*
 * Gift picker that loads the available gifts and hands the chosen one back to the caller as an
 * activity result. The grid item listener, the send button listener and the load callback each
 * receive this activity. Nothing in this class fills gifts, coinCount or selectedIndex, but they
 * are package-visible, so those classes can reach them. Returning from the coin purchase flow with
 * request code 0 reloads the gift list.
 */
package com.pellemex.zuzuapp.personal.zuzugift;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.common.view.MyGridView;
import com.pellemex.zuzuapp.personal.adapter.GiftAdapter;
import com.pellemex.zuzuapp.personal.domain.GiftBean;

import java.util.ArrayList;
import java.util.List;

/*
 * 赠送礼物的界面
 */
public class GiveGiftActivity extends BaseActivity {
	@ViewInject(R.id.gv_gift)
	MyGridView giftGrid;
	@ViewInject(R.id.sendgift_btn_mygift)
	private Button sendButton;
	@ViewInject(R.id.zuzucoutn)
	TextView zuzuCoinText;
	GiftAdapter giftAdapter;
	List<GiftBean> gifts;
	/**
	 * -1 means nothing is chosen; the submit branch checks it before indexing gifts.
	 */
	int selectedIndex = -1;
	String tag = "GiveGiftActivity";
	int coinCount;
	/**
	 * onActivityResult's parameter of the same name hides this field; its case 0 matches this
	 * value.
	 */
	private final int requestCode = 0;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_give_gif;
	}

	@Override
	protected void initView() {
		gifts = new ArrayList<GiftBean>();
	}

	@Override
	protected void initListener() {
		giftGrid.setOnItemClickListener(new GiveGiftItemClickListener(this));
		sendButton.setOnClickListener(new GiveGiftMyGiftListener(this));
	}

	@Override
	public void click(View view) {
		switch (view.getId()) {
		case R.id.givegift_btn_submit:
			if (selectedIndex != -1) {
				GiftBean bean = gifts.get(selectedIndex);
				// The purchase prompt appears only when the price exceeds the balance and the user
				// owns none of that gift, e.g. zzb 50, coinCount 30, gift_count 0 prompts, while
				// gift_count 2 returns the gift.
				if (bean.getZzb() > coinCount&&bean.getGift_count()==0) {
					loadingDialog.showNormalDialog("温馨提示", "租租币不足，是否立即购买租租币？",
							new GiveGiftIconPickListener(this), true);
				} else {
					// Returns the id, icon and name under these extra keys, then closes the
					// picker.
					Intent intent = new Intent();
					intent.putExtra("giftId", bean.getId());
					intent.putExtra("giftUrl", bean.getIcon());
					intent.putExtra("giftName", bean.getName());
					setResult(RESULT_OK, intent);
					finish();
				}
			} else {
				ToastUtils.show(getApplicationContext(), "请选择礼物");
			}
			break;
		}
	}

	@Override
	protected void loadData() {
		loadGifts();
	}

	// 加载礼物列表
	private void loadGifts() {
		loadingDialog.showLoading();
		RequestParams params = new RequestParams();
		params.addHeader("x-header-zuzu-token", GlobalApplication
				.getInstance().getToken());
		httpUtils.send(HttpMethod.POST, "https://www.rental.example/gift/getGifts",
				params, new GiveGiftLoadCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// Any result code triggers the reload, whether or not coins were bought; the old list is
		// emptied first.
		case 0:// 点击充值返回后
			gifts.clear();
			loadGifts();
			break;
		}
	}
}
