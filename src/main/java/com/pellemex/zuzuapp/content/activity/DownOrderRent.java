/*
 * Builds a rental order and sends it after payment. initView reads the provider id, rent id, tag
 * ids, skill names, price in hundredths and price type from the launching Intent. It then fills in
 * the phone number, a grid of tags, today's date and a default one-hour slot. The confirm button
 * validates the input and opens PayCashActivity with the shown price. Only when that screen
 * returns a non-empty payPwd does onActivityResult call submitOrder. submitOrder validates again,
 * joins the texts of the selected tags and posts the order, with the price converted back to
 * hundredths, to OrderRequestCallback.
 */
package com.pellemex.zuzuapp.content.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.utils.AppDataCache;
import com.pellemex.zuzuapp.common.utils.DateUtils;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.common.view.MyGridView;
import com.pellemex.zuzuapp.content.domain.TagBean;
import com.pellemex.zuzuapp.content.paycenter.PayCashActivity;
import com.pellemex.zuzuapp.main.adapter.LabelAdapter;
import com.pellemex.zuzuapp.personal.view.PersonalSettingItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DownOrderRent extends BaseActivity {
	String logTag = "DownOrderRent";
	@ViewInject(R.id.chose_meet_date)
	PersonalSettingItem dateItem;
	@ViewInject(R.id.chose_meet_time)
	PersonalSettingItem timeItem;
	@ViewInject(R.id.et_order_desc)
	private EditText orderDescEdit;
	@ViewInject(R.id.order_rent_text_price)
	TextView priceText;

	@ViewInject(R.id.content_item_et)
	private EditText contentEdit;
	@ViewInject(R.id.order_rent_tv_tellnumber)
	private EditText phoneEdit;
	@ViewInject(R.id.down_order_item_gv)
	private MyGridView tagGridView;

	private int providerId;
	private int rentId;

	private String skillNames;
	private String rentTagIds;

	List<TagBean> tagList;
	LabelAdapter tagAdapter;

	int price;
	int priceType;
	private int scheduleTime;

	int unusedCounter;

	/**
	 * onActivityResult submits the order only for a result that comes back with this code.
	 */
	private final int payRequestCode = 1;

	@Override
	protected int getLayoutId() {
		return R.layout.layout_down_order_rent_activity;
	}

	@Override
	protected void initView() {
		// Missing extras default to 0; a rentId of 0 later makes checkInput reject the order.
		providerId = getIntent().getIntExtra("id", 0);
		rentId = getIntent().getIntExtra("rentId", 0);
		skillNames = getIntent().getStringExtra("skill");
		rentTagIds = getIntent().getStringExtra("rent");
		// The price is held in hundredths, so 2550 is shown as 25.5 after dividing by 100f.
		price = getIntent().getIntExtra("price", 0);
		priceType = getIntent().getIntExtra("price_type", 0);
		scheduleTime = getIntent().getIntExtra("schedule_time", 0);
		LogUtils.e(providerId + "," + rentId + "," + skillNames + ","
				+ rentTagIds);
		phoneEdit.setText(GlobalApplication.getInstance().getLoginUser().getPhone());
		initTagList();
		Date currentDateTime = new Date();
		SimpleDateFormat fmtDate = new SimpleDateFormat("yyyy-MM-dd");
		dateItem.setDesc(DateUtils.getWeekday(fmtDate.format(currentDateTime),
				1));
		dateItem.setText(fmtDate.format(currentDateTime));
		// For priceType 0 or 102 the same text is set later in initTimeAndPrice, so every type
		// ends up showing price / 100.
		if (priceType != 0 && priceType != 102) {
			priceText.setText(price / 100f + "");
		}

		initTimeAndPrice();
	}

	/**
	 * 初始化时间和金额
	 */
	private void initTimeAndPrice() {
		// 时间
		Calendar calendar = Calendar.getInstance();
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		// Before 22:00 the slot starts at the next whole hour, or the hour after that once 30
		// minutes have passed: 14:10 gives 15:00-16:00 and 14:40 gives 16:00-17:00. From 22:00 on,
		// the fixed 23:00-00:00 slot is used.
		if (hour < 22) {
			if (minute < 30) {
				hour += 1;
			} else {
				hour += 2;
			}
			int nextHour = hour + 1;
			StringBuffer timeBuffer = new StringBuffer();
			// Hours below 10 get a leading zero, so 9 becomes "09".
			timeBuffer.append(hour >= 10 ? hour : ("0" + hour)).append(":00-")
					.append(nextHour >= 10 ? nextHour : ("0" + nextHour))
					.append(":00");
			timeItem.setText(timeBuffer.toString());
		} else {
			timeItem.setText("23:00-" + "00:00");
		}

		// 价格
		if (priceType == 0 || priceType == 102) {
			priceText.setText(price / 100f + "");
		}

	}

	/**
	 * 获取标签
	 */
	private void initTagList() {
		// The list is rebuilt from the two comma-separated extras. Rent entries become tags with a
		// numeric id and a level name from AppDataCache, skill entries become text-only tags, and
		// all of them start selected.
		tagList = new ArrayList<TagBean>();
		if (!TextUtils.isEmpty(rentTagIds)) {
			String[] ids = rentTagIds.split(",");
			for (int i = 0; i < ids.length; i++) {
				// Empty pieces, such as the gap in "3,,5" or the piece after a trailing comma, are
				// skipped; any other non-numeric piece makes parseInt throw.
				if (TextUtils.isEmpty(ids[i]))
					continue;
				int labelId = Integer.parseInt(ids[i]);
				TagBean tagBean = new TagBean();
				tagBean.set_id(labelId);
				tagBean.setTag(AppDataCache.getLevelName(labelId));
				tagBean.setSelected(true);
				tagList.add(tagBean);
			}
		}
		if (!TextUtils.isEmpty(skillNames)) {
			String[] ids = skillNames.split(",");
			for (int i = 0; i < ids.length; i++) {
				if (TextUtils.isEmpty(ids[i]))
					continue;
				TagBean tagBean = new TagBean();
				tagBean.setTag(ids[i]);
				tagBean.setSelected(true);
				tagList.add(tagBean);
			}
		}
		// The adapter is given tagList itself, and submitOrder later reads isSelected from these
		// same objects.
		tagAdapter = new LabelAdapter(tagList, this);
		tagGridView.setAdapter(tagAdapter);

	}

	@Override
	protected void initListener() {
		tagGridView.setOnItemClickListener(new TagItemClickListener(this));
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public void click(View view) {
		switch (view.getId()) {
		case R.id.chose_meet_date:
			String day = dateItem.getText();
			// With no date shown, today is used in yyyy-MM-dd form, so the split below puts the
			// year in the first element.
			if (TextUtils.isEmpty(day)) {
				day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
			}
			String[] dayStr = day.split("-");
			loadingDialog.showDatePickDialog(new TimeSelectListener(this),
					"选择日期", day, -1, Integer.parseInt(dayStr[0]));
			break;
		case R.id.chose_meet_time:
			String time = timeItem.getText();
			loadingDialog.showTimeQuantumDialog(new TimeRangeListener(this), time);
			break;
		case R.id.btn_confirm:
			startPayCash();
			break;
		}
	}

	private void startPayCash() {
		if (checkInput()) {
			// The price goes to the payment screen as the float parsed from the text on screen,
			// for example "25.5"; checkInput only makes sure that text is not empty.
			Intent intent = new Intent(this, PayCashActivity.class);
			intent.putExtra("price",
					Float.parseFloat(priceText.getText().toString()));
			startActivityForResult(intent, payRequestCode);
		}
	}

	/**
	 * The checks run in this order and stop at the first failure, which shows one toast; the login
	 * token is checked first and the rent id last.
	 */
	private boolean checkInput() {
		if (TextUtils.isEmpty(GlobalApplication.getInstance().getToken())) {
			ToastUtils.show(this, "请重新登陆");
			return false;
		} else if (TextUtils.isEmpty(dateItem.getText())) {
			ToastUtils.show(this, "请选择日期");
			return false;
		} else if (TextUtils.isEmpty(timeItem.getText())) {
			ToastUtils.show(this, "请选择时间");
			return false;
		} else if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
			ToastUtils.show(this, "手机号不能为空");
			return false;
		} else if (TextUtils.isEmpty(priceText.getText().toString())) {
			ToastUtils.show(this, "请输入费用");
			return false;
		} else if (rentId == 0) {
			ToastUtils.show(this, "出租资料信息错误");
			return false;
		}

		return true;
	}

	/**
	 * Called only from onActivityResult with a non-empty payment password; checkInput runs again
	 * before the request is built.
	 */
	private void submitOrder(String payPwd) {
		if (checkInput()) {
			StringBuffer strBuffer = new StringBuffer();
			// Each selected tag's text is appended after a comma, so "A" and "B" give ",A,B", and
			// the substring below drops the first comma. Rent tags contribute their level name,
			// not their id.
			for (int i = 0; i < tagList.size(); i++) {
				if (tagList.get(i).isSelected()) {
					strBuffer.append("," + tagList.get(i).getTag());

				}
			}
			// An empty buffer means no tag is selected, so no request is sent.
			if (strBuffer.length() == 0) {
				ToastUtils.show(this, "请选择标签");
				return;
			}

			showLoading();
			RequestParams params = new RequestParams();
			params.addHeader("x-header-zuzu-token", GlobalApplication
					.getInstance().getToken());
			params.addBodyParameter("jid", providerId + "");
			params.addBodyParameter("reservationdate", dateItem.getText());
			params.addBodyParameter("reservationtime", timeItem.getText());
			params.addBodyParameter("reservation", contentEdit.getText()
					.toString());
			params.addBodyParameter("phone", phoneEdit.getText().toString());
			// The shown price is turned back into hundredths and rounded: "25.5" gives 2550.
			params.addBodyParameter(
					"willing",
					(Math.round(Float.parseFloat(priceText.getText().toString()) * 100))
							+ "");
			// An empty requirement field is sent as the default text "都可以".
			if (TextUtils.isEmpty(orderDescEdit.getText().toString())) {
				params.addBodyParameter("ask", "都可以");
			} else {
				params.addBodyParameter("ask", orderDescEdit.getText()
						.toString());
			}
			params.addBodyParameter("lenId", rentId + "");
			params.addBodyParameter("skill",
					strBuffer.toString().substring(1, strBuffer.length()));
			params.addBodyParameter("payPwd", payPwd);
			httpUtils.send(HttpMethod.POST, "https://api.rental-app.example/order/insertOrder2",
					params, new OrderRequestCallback(DownOrderRent.this));
		}
	}

	@Override
	protected void loadData() {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result without an Intent is ignored, whatever its request code.
		if (data == null) {
			return;
		}
		if (requestCode == payRequestCode) {
			String payPwd = data.getStringExtra("payPwd");
			if (!TextUtils.isEmpty(payPwd))
				submitOrder(payPwd);
		}
	}

}
