/*
 * Shows one rental order and lets the user act on it. The order id comes from the launching
 * Intent, or from onNewIntent when the activity is reused. loadData hides the status-dependent
 * controls and fetches the order with a token-authenticated GET. showOrderDetail fills the
 * profile, price, schedule and buttons from an OrderUserBean and OrderInfoBean pair. click
 * dispatches taps by orderInfo's status to accept or refuse, refund, completion, chat or
 * evaluation actions, and each network reply goes to a callback object given this activity.
 * Screens opened for result reload the order when they return update=true.
 */
package com.pellemex.zuzuapp.content.paycenter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.chat.ui.ChatActivity;
import com.pellemex.zuzuapp.common.utils.AppDataCache;
import com.pellemex.zuzuapp.common.utils.CircleCropTransformation;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.common.view.TopView;
import com.pellemex.zuzuapp.content.domain.OrderInfoBean;
import com.pellemex.zuzuapp.content.domain.OrderUserBean;
import com.pellemex.zuzuapp.personal.view.PersonlItemView;

/**
 * 租单详情界面
 */
public class DetailZuOrder extends BaseActivity {

	@ViewInject(R.id.detailzuorder_text_remind)
	private TextView remindText;
	@ViewInject(R.id.detailzuorder_avatar)
	private ImageView avatarView;
	@ViewInject(R.id.detailzuorder_text_name)
	private TextView nameText;
	@ViewInject(R.id.detailzuorder_view_gender)
	private View genderView;
	@ViewInject(R.id.detailzuorder_img_gender)
	private ImageView genderImage;
	@ViewInject(R.id.detailzuorder_text_age)
	private TextView ageText;
	@ViewInject(R.id.detailzuorder_zuzuid)
	private TextView zuzuIdText;
	@ViewInject(R.id.detailzuorder_item_msg_price)
	private PersonlItemView priceItem;
	@ViewInject(R.id.detailzuorder_item_msg_date)
	private PersonlItemView dateItem;
	@ViewInject(R.id.detailzuorder_item_msg_time)
	private PersonlItemView timeItem;
	@ViewInject(R.id.detailzuorder_item_msg_address)
	private PersonlItemView addressItem;
	@ViewInject(R.id.detailzuorder_item_msg_label)
	private PersonlItemView labelItem;

	private CircleCropTransformation avatarTransform;

	private String orderId;
	/**
	 * Package-visible and not assigned anywhere in this class; click reads them to decide actions,
	 * while showOrderDetail works on its own parameters.
	 */
	OrderUserBean orderUser;
	OrderInfoBean orderInfo;
	private int type;
	/**
	 * method 1拒绝退款 0同意退款
	 */
	void handleRefund(final int method) {
		// Without a token the request is not sent and the user is asked to log in again, so no
		// loading indicator is left showing.
		if (TextUtils.isEmpty(GlobalApplication.getInstance().getToken())) {
			ToastUtils.show(getApplicationContext(), "请重新登陆");
			return;
		}
		// The body field is spelled "orderid" here, while sendOrderStatus sends "orderId".
		RequestParams params = new RequestParams();
		params.addBodyParameter("orderid", orderId);
		Log.e("TAG", "同意退款ID" + orderId);
		params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance()
				.getToken());
		showLoading();
		String url = null;
		// method 1 selects the refuse-refund URL; any other value, including the 0 sent for
		// agreeing, selects the agree-refund URL.
		if(method == 1){
			url = "https://www.rentapp.example/order/refusedRefund";
		}else{
			url = "https://www.rentapp.example/order/agreeRefund";
		}
		
		// ZuOrderRefundCallback receives this activity and the same method value along with the
		// reply.
		httpUtils.send(HttpMethod.POST, url, params,
				new ZuOrderRefundCallback(this,method));
	}
	
	final void showOrderDetail(OrderUserBean orderUser,
			OrderInfoBean orderInfo) {
		// Nothing is drawn until both beans are present, so a partial result leaves the current
		// views as they are.
		if (orderUser == null || orderInfo == null) {
			return;
		}

		// Glide loads the avatar through the circular transformation built in initView and falls
		// back to the default image if loading fails.
		com.bumptech.glide.Glide.with(this)
				.load(orderUser.getHeadPhotoUrl())
				.error(R.drawable.index_img_default)
				.transform(avatarTransform).centerCrop()
				.into(avatarView);
		nameText.setText(orderUser.getNickname());
		// Concatenating "" turns the value into text, so the String overload of setText is used.
		zuzuIdText.setText(orderUser.getZuzuid()+"");

		// Gender 1 picks the girl badge; every other value, including 0 or an unknown one, picks
		// the boy badge.
		if (orderUser.getGender() == 1) {
			genderView.setBackgroundResource(R.drawable.personal_preview_girl);
			genderImage.setImageDrawable(getResources().getDrawable(
					R.drawable.girl_white));
		} else {
			genderView.setBackgroundResource(R.drawable.personal_preview_boy);
			genderImage.setImageDrawable(getResources().getDrawable(
					R.drawable.boy_white));
		}

		ageText.setText(orderUser.getAge()+"");

		// pay_money is divided by 100f before display, e.g. 2550 becomes "￥25.5" and 3000 becomes
		// "￥30.0".
		priceItem.setOperator("￥" + orderInfo.getPay_money() / 100f);
		dateItem.setOperator(orderInfo.getReservationdate());
		timeItem.setOperator(orderInfo.getReservationtime());

		String reservation = orderInfo.getReservation();

		// A null or empty reservation place is shown as 未设置 instead of a blank row.
		if (TextUtils.isEmpty(reservation)) {
			reservation = "未设置";
		}
		addressItem.setOperator(reservation);
		labelItem.setOperator(orderInfo.getSkill());

		// The switch only makes views visible or changes text, so it relies on the hiding done in
		// resetOrderState and loadOrderInfo before each load.
		int status = orderInfo.getStatus();
		switch (status) {
		// Status 0 shows the accept and refuse buttons; in this state click sends status "1" or
		// "2" for them.
		case 0:
			bottomLayout.setVisibility(View.VISIBLE);
			lineView.setVisibility(View.VISIBLE);
			remindText.setText("对方发起约单，请及时接受。");
			topView.setTitle("租单详情");
			agreeButton.setVisibility(View.VISIBLE);
			refuseButton.setVisibility(View.VISIBLE);
			break;
		// Hides the reminder and shows the second operator area, without making any button visible
		// here.
		case 10:
			remindView.setVisibility(View.GONE);
			operatorView.setVisibility(View.VISIBLE);
			break;
		// Status 1 shows the button that opens the completion warning dialog.
		case 1:
			bottomLayout.setVisibility(View.VISIBLE);
			lineView.setVisibility(View.VISIBLE);
			ensureButton.setVisibility(View.VISIBLE);
			topView.setTitle("租单详情");
			remindText
					.setText("约单完成后，请点击“确认服务已完成”按钮提醒对方付款，对方完成付款后，邀请费用支付到您的租租钱包中。");
			break;
		case 2:
			remindView.setVisibility(View.GONE);
			break;
		case 3:
			remindView.setVisibility(View.GONE);
			break;
		// The evaluate value decides the layout: null, empty or "1" hides the evaluate button and
		// its area, "0" shows them, and any other value leaves them as reset.
		case 4:
			remindView.setVisibility(View.GONE);
			Log.e("TAG", orderInfo.getEvaluate() + "--");
			if (TextUtils.isEmpty(orderInfo.getEvaluate())
					|| "1".equals(orderInfo.getEvaluate())) {
				// 隐藏布局
				evaluateButton.setVisibility(View.GONE);
				operatorView.setVisibility(View.GONE);
				lineView.setVisibility(View.GONE);
			} else if ("0".equals(orderInfo.getEvaluate())) {
				operatorView.setVisibility(View.VISIBLE);
				evaluateButton.setVisibility(View.VISIBLE);
				Log.e(logTag, "显示评价按钮");
				lineView.setVisibility(View.VISIBLE);
			} 
			break;
		// Shows the chat button, which click handles like the chat icons.
		case -3:
			exchangeButton.setVisibility(View.VISIBLE);
			remindText.setText("您已拒绝对方退款，如定单有问题可与对方交流。");
			break;
		case -1:
			remindText.setText("请耐心等待对方付款");
			break;
		// Status -2 reuses the agree and refuse buttons; in this state click routes them to
		// handleRefund instead of sendOrderStatus.
		case -2:
			remindText.setText("如退款申请不认同，可主动与对方沟通，或者拒绝本次申请。\nps：如从对方发起申请退款72小时内未做任何操作，系统将自动退款");
			bottomLayout.setVisibility(View.VISIBLE);
			refuseButton.setVisibility(View.VISIBLE);
			agreeButton.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

	// 获取
	private void loadOrderInfo() {
		// Hides the action areas before the request, so earlier controls are gone while the reply
		// is pending.
		bottomLayout.setVisibility(View.GONE);
		operatorView.setVisibility(View.GONE);

		RequestParams params = new RequestParams();
		params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance()
				.getToken());
		// The order id goes in the URL path; unlike the POST helpers, no loading indicator is
		// shown here.
		httpUtils.send(HttpMethod.GET, "https://www.rentapp.example/order/getOrderInfo/" + orderId, params,
				new ZuOrderInfoCallback(this));
	}

	// 发送状态
	private void sendOrderStatus(String status) {
		// Same token guard as handleRefund.
		if (TextUtils.isEmpty(GlobalApplication.getInstance().getToken())) {
			ToastUtils.show(getApplicationContext(), "请重新登陆");
			return;
		}
		RequestParams params = new RequestParams();
		params.addBodyParameter("orderId", orderId);
		// status is "1" from the agree button and "2" from the refuse button, as chosen in click.
		params.addBodyParameter("status", status);
		params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance()
				.getToken());
		showLoading();
		LogUtils.e(orderId + ":" + status);
		// The callback is given the status string along with the activity.
		httpUtils.send(HttpMethod.POST, "https://www.rentapp.example/order/confirm", params,
				new ZuOrderInviteReplyCallback(this,status));
	}

	// 确认服务已完成
	final void confirmServiceDone() {
		if (TextUtils.isEmpty(GlobalApplication.getInstance().getToken())) {
			ToastUtils.show(getApplicationContext(), "请重新登陆");
			return;
		}
		RequestParams params = new RequestParams();
		params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance()
				.getToken());
		showLoading();
		// Only the token header is sent; the order id travels in the path.
		httpUtils.send(HttpMethod.POST, "https://www.rentapp.example/order/confirmOrderService/" + orderId, params,
				new ZuOrderConfirmCompleteCallback(this));
	}

	/**
	 * Request codes for startActivityForResult: codeOne for ArbitrationActivity, codeTwo for
	 * BuinessVerfiActivity; onActivityResult matches on them.
	 */
	private final int codeOne = 1;
	private final int codeTwo = 2;

	@Override
	protected void initView() {
		// Built once per activity instance and reused by every showOrderDetail call.
		avatarTransform = new CircleCropTransformation(this);

		// Every request helper reads orderId, so it has to be set before any of them runs;
		// onNewIntent replaces it later.
		orderId = getIntent().getStringExtra("orderId");
		type = getIntent().getIntExtra("type", 0);
	}

	@Override
	public void click(View v) {
		switch (v.getId()) {
		case R.id.iv_publish_msg:
		case R.id.iv_next_msg:
			// Chat opens only once orderUser is known and has a chat id; otherwise the tap does
			// nothing.
			if (orderUser != null
					&& !TextUtils.isEmpty(orderUser.getPersonChatId())) {
				Intent intent = new Intent(getApplicationContext(),
						ChatActivity.class);
				intent.putExtra("chatId", orderUser.getPersonChatId());
				startActivity(intent);
			}
			break;
		// These two branches call orderInfo.getStatus() directly, so they expect an order to have
		// been loaded; for statuses other than 0 and -2 they do nothing.
		case R.id.detailzuorder_btn_refuse: // 接受或不接受
			if (orderInfo.getStatus() == 0) {
				sendOrderStatus("2");
			} else {
				if (orderInfo.getStatus() == -2) {// 不同意退款
					handleRefund(1);
				}
			}
			break;
		case R.id.detailzuorder_btn_agree: // 接受或不接受
			if (orderInfo.getStatus() == 0) {
				sendOrderStatus("1");
			} else {
				if (orderInfo.getStatus() == -2) // 同意退款
					handleRefund(0);
			}
			break;
		case R.id.detailzuorder_btn_acceptrefumd:// 同意退款
			// Only the dialog is shown here; what follows is up to ZuOrderCompleteCallback, which
			// is given this activity.
			loadingDialog.showNormalDialog("温馨提示", "您确定要接受退款申请吗？", new ZuOrderCompleteCallback(
					DetailZuOrder.this), true);
			break;
		case R.id.detailzuorder_btn_applyarbitration:
		    //申请仲裁
			Intent intentArbtra =new Intent(DetailZuOrder.this,ArbitrationActivity.class);
			intentArbtra.putExtra("orderid", this.orderId);
			Log.e("TAG", orderId+"---------id....");
			// Opened for result so that a returned update=true reloads the order.
			startActivityForResult(intentArbtra, codeOne);
			break;
		case R.id.detailzuorder_btn_exchange:
			if (orderUser != null
			&& !TextUtils.isEmpty(orderUser.getPersonChatId())) {
		Intent intent = new Intent(getApplicationContext(),
				ChatActivity.class);
		intent.putExtra("chatId", orderUser.getPersonChatId());
		startActivity(intent);
	}
			break;
		case R.id.detailzuorder_btn_ensure: // 确认服务完成
			// The warning is shown first; its ZuOrderReloadCallback is given this activity for
			// what happens next.
			loadingDialog.showNormalDialog("温馨提示",
					"如果没有完成服务，经对方举报查证后，此单交易金额全部退款给对方。",
					new ZuOrderReloadCallback(DetailZuOrder.this), true);
			break;
		case R.id.detailzuorder_btn_evaluate:// 评价
			// The evaluation screen gets the order id and the value priceItem.getOperator()
			// returns, and reports back through codeTwo.
			startActivityForResult(new Intent(getApplicationContext(),
					BuinessVerfiActivity.class).putExtra("orderId", orderId)
					.putExtra("price", priceItem.getOperator()), codeTwo);
			break;
		default:
			break;
		}
	}

	@ViewInject(R.id.view_line)
	private View lineView;
	@ViewInject(R.id.rl_butom)
	private RelativeLayout bottomLayout;
	@ViewInject(R.id.detailzuorder_view_operator2)
	private View operatorView;
	@ViewInject(R.id.detailzuorder_btn_exchange)
	private Button exchangeButton;
	@ViewInject(R.id.detailzuorder_btn_refuse)
	private Button refuseButton;
	@ViewInject(R.id.detailzuorder_btn_agree)
	private Button agreeButton;
	@ViewInject(R.id.detailzuorder_btn_ensure)
	private Button ensureButton;
	@ViewInject(R.id.detailzuorder_btn_evaluate)
	private Button evaluateButton;

	@Override
	protected void initListener() {

	}

	@ViewInject(R.id.detailzuorder_top)
	private TopView topView;
	@ViewInject(R.id.detailzuorder_view_remind)
	private View remindView;

	String logTag = "DetailZuOrder";

	/**
	 * Hides the status-dependent controls so showOrderDetail starts from a blank state, then
	 * clears the push notification stored for this order.
	 */
	private void resetOrderState() {

		exchangeButton.setVisibility(View.GONE);

		bottomLayout.setVisibility(View.GONE);
		operatorView.setVisibility(View.GONE);
		ensureButton.setVisibility(View.GONE);
		evaluateButton.setVisibility(View.GONE);

		// 消除通知
		if (AppDataCache.areaIds.get(orderId) != null) {
			// A failure while clearing the notification is ignored so it cannot stop the order
			// from loading.
			try {
				JPushInterface.clearNotificationById(this,
						AppDataCache.areaIds.get(orderId));
			} catch (Exception e) {
			}
		}
	}

	@Override
	protected void loadData() {
		// The reset runs before the fetch so old controls disappear while the new status loads.
		resetOrderState();
		if (type == 0) {
			loadOrderInfo();
		} else {
			loadOrderInfo();
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.paycenter_activity_detailzuorder;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			// 申请仲裁返回
			boolean update;
			// Both request codes react the same way: reload only when the returned Intent carries
			// update=true; a null Intent, as after pressing back, changes nothing.
			if (requestCode == codeOne) {
				update = data.getBooleanExtra("update", false);
				if (update) {
					loadOrderInfo();
				}
			}
			if (requestCode == codeTwo) {
				update = data.getBooleanExtra("update", false);
				if (update) {
					loadOrderInfo();
				}
			}
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		bottomLayout.setVisibility(View.GONE);
		operatorView.setVisibility(View.GONE);

		// The instance is reused for a new order, so the id is replaced before the reset and
		// reload, and the reset clears that new order's notification.
		this.orderId = intent.getStringExtra("orderId");
		resetOrderState();
		loadOrderInfo();
	}
}
