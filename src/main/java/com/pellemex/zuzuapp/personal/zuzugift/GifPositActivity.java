/*
 * Lets the user convert gifts they hold, using a JSON gift list passed in by the launching screen.
 * loadData fetches the conversion ratio, which GifRateCallback handles. The sure button turns
 * selectedNums into ExchangeBean entries and posts them as JSON with the user's token, and
 * GifPositCallback handles the reply. initView must run before a submit, because it creates the
 * maps and lists that submitSelection uses.
 */
package com.pellemex.zuzuapp.personal.zuzugift;

import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.utils.JsonUtils;
import com.pellemex.zuzuapp.personal.adapter.GifPositAdapter;
import com.pellemex.zuzuapp.personal.domain.ExchangeBean;
import com.pellemex.zuzuapp.personal.domain.GifNumBean;
import com.pellemex.zuzuapp.personal.domain.GifRateBean;
import com.pellemex.zuzuapp.personal.domain.GiftMoneyBean;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.entity.StringEntity;

public class GifPositActivity extends BaseActivity {
	@ViewInject(R.id.lv_posit)
	ListView positList;
	@ViewInject(R.id.tv_gif_num)
	private TextView numText;
	@ViewInject(R.id.tv_price)
	TextView priceText;
	/**
	 * Parsed in initView from the GifNumBeans extra; nothing else in this class reads it.
	 */
	List<GifNumBean> numBeans;
	GifPositAdapter rateAdapter;
	GifRateBean rateBean;
	Map<Integer, GiftMoneyBean> moneyMap;
	private List<ExchangeBean> exchanges;
	/**
	 * Each entry becomes one ExchangeBean(key, value); it is created empty in initView and nothing
	 * in this class adds entries.
	 */
	Map<Integer, Integer> selectedNums;
	@Override
	protected int getLayoutId() {
		return R.layout.acitivy_gif_posit;
	}

	@Override
	protected void initView() {
		// A JSON array string supplied by the caller, parsed into GifNumBean objects below.
		String GifNumBean = getIntent().getStringExtra("GifNumBeans");
		// The count falls back to 0 when the intent carries no num extra.
		numText.setText("礼物数量(" + getIntent().getIntExtra("num", 0) + ")个");
		moneyMap = new HashMap<Integer, GiftMoneyBean>();
		numBeans = JsonUtils
				.parseArray(GifNumBean, GifNumBean[].class);
		exchanges = new ArrayList<ExchangeBean>();
		selectedNums = new HashMap<Integer, Integer>();
	}

	@Override
	protected void initListener() {
	}

	@Override
	public void click(View view) {
		switch (view.getId()) {
		case R.id.btn_sure_posit:
			submitSelection();
			break;
		}
	}

	@Override
	protected void loadData() {
		loadConversionRatio();
	}

	// 获取转换比例
	private void loadConversionRatio() {
		// Unlike the exchange request, this one carries no token header or body.
		httpUtils.send(HttpMethod.POST, "https://www.rental.example/gift/conversionRatio",
				new GifRateCallback(this));
	}

	// 提交转换的礼物
	private void submitSelection() {
		// Emptied first so pressing the button again does not resend entries built on an earlier
		// press.
		exchanges.clear();
		Log.e("TAG", gson.toJson(selectedNums));
		// HashMap order is unspecified, so entry order in the posted JSON may differ from
		// selection order.
		for (Map.Entry<Integer, Integer> item : selectedNums.entrySet()) {
			exchanges.add(new ExchangeBean(item.getKey(), item.getValue()));
		}
		Log.e("TAG", gson.toJson(exchanges));
		submitExchange(gson.toJson(exchanges));
	}

	// 提交转换请求
	private void submitExchange(String json) {
		RequestParams params = new RequestParams();
		params.addHeader("x-header-zuzu-token", GlobalApplication
				.getInstance().getToken());
		// If the entity cannot be built, the trace is printed and the request is still sent,
		// without a body.
		try {
			params.setBodyEntity(new StringEntity(json));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		httpUtils.send(HttpMethod.POST, "https://www.rental.example/gift/exchange", params,
				new GifPositCallback(this));
	}

}
