/*
 * Booking form for one lease, where the user picks a date, a time slot and an address before
 * paying. initView reads the lease id and fills in today's date and the next time slot; loadData
 * then fetches the lease detail, and bindSkillDetail shows the first lease picture and the owner's
 * profile. After the payment password screen returns with request code 1 and a non-empty "payPwd",
 * a runnable holding this activity and the password is posted one second later. submitOrder sends
 * the form's current values, skillDetail's note, the willing amount and the password to the order
 * endpoint.
 */
package com.pellemex.zuzuapp.content.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.chat.ui.ChatActivity;
import com.pellemex.zuzuapp.common.utils.DateUtils;
import com.pellemex.zuzuapp.common.view.TopView;
import com.pellemex.zuzuapp.main.domain.SUserBean;
import com.pellemex.zuzuapp.main.domain.SkillDetailBean;
import com.pellemex.zuzuapp.personal.view.PersonalRentItem;
import com.pellemex.zuzuapp.personal.view.PersonlItemView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class NPersonalMsgActivity extends BaseActivity {
	@ViewInject(R.id.n_order_top)
	TopView topView;
	@ViewInject(R.id.item_msg_price)
	PersonlItemView priceItem;
	@ViewInject(R.id.item_msg_label)
	PersonlItemView labelItem;

	@ViewInject(R.id.item_msg_date)
	PersonlItemView dateItem;
	@ViewInject(R.id.item_msg_time)
	PersonlItemView timeItem;
	@ViewInject(R.id.item_msg_address)
	private PersonalRentItem addressItem;
	@ViewInject(R.id.btn_order)
	private Button orderButton;

	@ViewInject(R.id.iv_head)
	private ImageView head;
	@ViewInject(R.id.tv_name)
	private TextView name;
	@ViewInject(R.id.tv_no)
	private TextView number;
	@ViewInject(R.id.rat_verfi)
	private RatingBar rating;

	/**
	 * submitOrder reads this without a null check, so it must hold the loaded bean before an order
	 * is sent.
	 */
	SkillDetailBean skillDetail;
	int status;
	String date;
	/**
	 * Sent as an int, so any fraction is truncated, e.g. 12.9 is posted as "12".
	 */
	float willing;
	SUserBean user;
	@ViewInject(R.id.order_iv_add_friend)
	ImageView addFriend;
	@ViewInject(R.id.order_item_img_gender)
	private ImageView genderImage;
	@ViewInject(R.id.order_item_text_age)
	private TextView ageText;
	@ViewInject(R.id.order_item_view_gender)
	private LinearLayout genderLayout;

	@Override
	protected int getLayoutId() {
		return R.layout.layout_person_msg_activity;
	}

	@Override
	protected void initView() {
		// Unlike the detail screen, this one reads the "id" extra, and -1 means it is missing.
		leaseId = getIntent().getIntExtra("id", -1);
		// Today's date in yyyy-MM-dd form is the default reservation date, and submitOrder posts
		// whatever the date item holds at that moment.
		date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		timeItem.setOperator(DateUtils.getNextTimeSlot());
		dateItem.setOperator(date);
	}

	@Override
	protected void initListener() {
		// The order button, date item and time item each hand this activity to their listener so
		// it can update the form.
		orderButton.setOnClickListener(new PayClickListener(this));
		dateItem.setOnClickListener(new DatePickClickListener(this));
		timeItem.setOnClickListener(new TimeSlotClickListener(this));
	}

	String tag = "NPersonalMsgActivity";

	@Override
	public void click(View v) {
		switch (v.getId()) {
		// The friend-verification screen opens only for a user with a non-zero id, and that id is
		// passed along as "userId".
		case R.id.order_iv_add_friend:
			if (user != null && user.get_id() != 0) {
				Intent intent = new Intent(getApplicationContext(),
						FriendVerification.class);
				intent.putExtra("userId", user.get_id());
				startActivity(intent);
			}
			break;
		case R.id.order_iv_chat_msg:
			if (user != null && !TextUtils.isEmpty(user.getPersonChatId())) {
				Intent intent = new Intent(getApplicationContext(),
						ChatActivity.class);
				intent.putExtra("chatId",
						user.getPersonChatId());
				startActivity(intent);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void loadData() {
		loadDetail();
	}

	void bindSkillDetail(SkillDetailBean bean) {
		// Only the first lease picture is used as the head image. The load is skipped when the
		// list is empty or the activity is finishing, so no image load is started for a closing
		// screen.
		if (bean.getDetail().getImg().size() != 0 && !isFinishing()) {
			com.bumptech.glide.Glide.with(this)
			.load(bean.getDetail().getImg().get(0).getImage())
					.into(head);
		}
		name.setText(bean.getUser().getNickName());
		ageText.setText(bean.getUser().getAge() + "");
		if (bean.getUser().getGender() == 1) {
			genderImage.setImageDrawable(getResources().getDrawable(
					R.drawable.girl_white));
			genderLayout
					.setBackgroundResource(R.drawable.personal_preview_girl);
		} else {
			genderImage.setImageDrawable(getResources().getDrawable(
					R.drawable.boy_white));
			genderLayout
					.setBackgroundResource(R.drawable.personal_preview_boy);
		}
		number.setText("租号:" + bean.getUser().getZuzuid());
		rating.setRating(bean.getUser().getScore());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			switch (requestCode) {
			case 1:
				String password = data.getStringExtra("payPwd");
				if (!TextUtils.isEmpty(password)) {
					loadingDialog.showLoading();
					// Loading is shown right away, and the runnable that gets the password runs
					// after a 1000 ms delay.
					new Handler().postDelayed(new RefreshLeaseRunnable(this,
							password), 1000);
				}
				break;

			default:
				break;
			}
		}
	}

	private int leaseId;

	void submitOrder(String password) {
		com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
		params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance()
				.getToken());
		// The note is sent only when present; the date and time are taken from the picker items as
		// they currently read.
		if (!TextUtils.isEmpty(skillDetail.getDetail().getAsk())) {
			params.addBodyParameter("ask", skillDetail.getDetail().getAsk());
		}
		params.addBodyParameter("lenId", leaseId + "");
		params.addBodyParameter("reservationdate", dateItem.getOperator());
		params.addBodyParameter("reservationtime", timeItem.getOperator());
		// The reservation address is the text of the address item's unit field.
		params.addBodyParameter(
				"reservation",
				addressItem.getUnit().toString().trim() == null ? "" : addressItem.getUnit()
						.toString());
		params.addBodyParameter("willing", (int) willing + "");
		params.addBodyParameter("payPwd", password);

		httpUtils.send(HttpMethod.POST, "https://www.skillrent.example/order/submit", params,
				new MeetOrderCallback(this));
	}


	/**
	 * Unlike the detail screen, this request carries no token header; its response goes to a
	 * callback holding this activity.
	 */
	private void loadDetail() {
		loadingDialog.showLoading();
		httpUtils.send(HttpMethod.GET, "https://www.skillrent.example/lease/detail/" + leaseId,
				new LeaseDetailCallback(this));
	}

}
