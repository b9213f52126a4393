/*
 * Shows the user's own gifts in a horizontal RecyclerView and fetches them again on every resume.
 * loadData is empty, so the call in onResume is the only load, including the first. loadMyGifts
 * clears the list and count, then posts with the token, and MyGiftLoadCallback receives this
 * activity. The buy button is handled by MyGiftSendListener.
 */
package com.pellemex.zuzuapp.personal.zuzugift;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.personal.adapter.GifAdapter;
import com.pellemex.zuzuapp.personal.domain.GifNumBean;

import java.util.ArrayList;
import java.util.List;

public class MyGiftActivity extends BaseActivity {
	/**
	 * Set back to 0 before each load together with gifts.
	 */
	int giftCount = 0;
	@ViewInject(R.id.lv_gifs)
	RecyclerView giftList;
	@ViewInject(R.id.tv_gif_price)
	TextView priceText;
	@ViewInject(R.id.tv_gif_num)
	TextView numText;
	List<GifNumBean> gifts;
	GifAdapter giftAdapter;
	@ViewInject(R.id.btn_buy_price)
	private Button buyButton;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_gif_layout;
	}

	@Override
	protected void initView() {
		gifts = new ArrayList<GifNumBean>();
		// 横向显示
		LinearLayoutManager lm = new LinearLayoutManager(this);
		lm.setOrientation(LinearLayoutManager.HORIZONTAL);
		giftList.setLayoutManager(lm);
	}

	@Override
	protected void initListener() {
		buyButton.setOnClickListener(new MyGiftSendListener(this));
	}

	@Override
	protected void loadData() {
	}

	@Override
	public void click(View view) {
		// No view ids are handled, so click does nothing.
		switch (view.getId()) {
		}

	}

	@Override
	protected void onResume() {
		// onResume runs on first display and on each return, so the list is refreshed after other
		// screens change it.
		super.onResume();
		loadMyGifts();
	}

	// load我的礼物
	private void loadMyGifts() {
		// Reset before sending so each resume starts from an empty list and zero count, keeping
		// nothing from the previous load.
		gifts.clear();
		giftCount = 0;
		RequestParams params = new RequestParams();
		params.addHeader("x-header-zuzu-token", GlobalApplication
				.getInstance().getToken());
		httpUtils.send(HttpMethod.POST, "https://www.rental.example/gift/showMyGift",
				params, new MyGiftLoadCallback(this));
	}
}
