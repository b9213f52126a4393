/*
 * Shows the details of one appointment order and lets the user act on it. The order id comes from
 * the launching intent, or from a later intent through onNewIntent. loadOrderInfo fetches the
 * order over HTTP. showOrder fills the profile and order rows from an order bean and a user bean,
 * then uses the order status to pick which reminder and buttons are visible. Button clicks either
 * open a confirmation dialog whose callback holds this activity, post an action directly through
 * sendOrderAction, or start a child screen whose result can trigger a reload. orderId must be set
 * before any request is built, because every URL or body uses it.
 */
package com.pellemex.zuzuapp.content.paycenter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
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
import com.bumptech.glide.Glide;

public class DetailYueOrder extends BaseActivity {
	
	@Override
	protected int getLayoutId() {
		// The layout must contain every id bound by the @ViewInject fields below.
		return R.layout.paycenter_activity_detailyueorder;
	}
	
	@ViewInject(R.id.rl_butom)
	private View bottomLayout;
	@ViewInject(R.id.detailyueorder_text_remind)
	private TextView remindText;
	@ViewInject(R.id.detailyueorder_btn_applyrefumd)
	private View applyRefundButton;
	@ViewInject(R.id.detailyueorder_btn_pay)
	private View payButton;
	@ViewInject(R.id.detailyueorder_btn_cancelrefumd)
	private View cancelRefundButton;
	@ViewInject(R.id.detailyueorder_btn_applyarbitration)
	private View applyArbitrationButton;
	@ViewInject(R.id.detailyueorder_view_remind)
	private View remindView;
	@ViewInject(R.id.view_line)
	private View viewLine;
	
	@ViewInject(R.id.detailyueorder_avatar)
	private ImageView avatarImage;
	@ViewInject(R.id.detailyueorder_text_name)
	private TextView nameText;
	@ViewInject(R.id.detailyueorder_view_gender)
	private View genderView;
	@ViewInject(R.id.detailyueorder_img_gender)
	private ImageView genderImage;
	@ViewInject(R.id.detailyueorder_text_age)
	private TextView ageText;
	@ViewInject(R.id.detailyueorder_zuzuid)
	private TextView zuzuIdText;
	/**
	 * Package-private; its displayed text, for example "￥12.5", is passed as the "price" extra
	 * when the evaluate screen opens.
	 */
	@ViewInject(R.id.detailyueorder_item_msg_price)
	PersonlItemView priceItem;
	@ViewInject(R.id.detailyueorder_item_msg_date)
	private PersonlItemView dateItem;
	@ViewInject(R.id.detailyueorder_item_msg_time)
	private PersonlItemView timeItem;
	@ViewInject(R.id.detailyueorder_item_msg_address)
	private PersonlItemView addressItem;
	@ViewInject(R.id.detailyueorder_item_msg_label)
	private PersonlItemView labelItem;
	@ViewInject(R.id.detailyueorder_btn_evaluate)
	private Button evaluateButton;
	/**
	 * Created in initView and applied by Glide in showOrder to crop the avatar.
	 */
	private CircleCropTransformation avatarTransform;
	
	@ViewInject(R.id.detailyueorder_btn_cancel)
	private Button cancelButton;
	
	@ViewInject(R.id.detailyueorder_top)
	private TopView topView;
	

	/**
	 * Read from the "orderId" extra and replaced by onNewIntent; it goes into every request path
	 * or body.
	 */
	String orderId;
	private int orderType;
	
	@Override
	protected void initView() {
		Log.e(logTag, "initValues");
		avatarTransform = new CircleCropTransformation(this);
		orderId = getIntent().getStringExtra("orderId");
		Log.e(logTag, "orderId--->"+orderId);
		orderType=getIntent().getIntExtra("type", 0);
	}
	
	
	@Override
	protected void initListener() {
	}
	
	/**
	 * click reads orderUser to open a chat; while it is null, the chat button does nothing.
	 */
	OrderInfoBean orderInfo;
	OrderUserBean orderUser;

	@Override
	public void click(View v) {
		// Refund, pay and cancel-refund only open a confirmation dialog, with the action left to
		// its callback; cancelling the order posts at once with no dialog.
		switch(v.getId()){
		case R.id.iv_publish_msg:
			// A chat opens only when the other user has a non-empty chat id.
			if(orderUser!=null && !TextUtils.isEmpty(orderUser.getPersonChatId())){
				Intent i = new Intent(getApplicationContext(), ChatActivity.class);
				i.putExtra("chatId", orderUser.getPersonChatId());
				startActivity(i);
			}
			break;
		case R.id.detailyueorder_btn_applyrefumd:
			loadingDialog.showNormalDialog("申请退款", "是否确认申请退款？", new YueOrderRefundCallback(this), true);
			break;
		case R.id.detailyueorder_btn_pay:
			loadingDialog.showNormalDialog("温馨提示", "确定后，此费用将立即支付给对方，请确认对方已经完成此单服务后，确认付款?", new OrderConfirmCallback(this), true);
			break;
		case R.id.detailyueorder_btn_cancelrefumd:
			loadingDialog.showNormalDialog("取消退款", "取消退款后，本次邀约费用将支付给被邀约方，您确定要取消退款吗？", new YueOrderCompleteCallback(this), true);
			break;
		case R.id.detailyueorder_btn_applyarbitration:
			Intent i=new Intent(this, ArbitrationActivity.class);
			i.putExtra("orderid", orderId);
			// Request code 1: onActivityResult reloads the order when the result carries
			// update=true.
			startActivityForResult(i,1);
			break;
		case R.id.detailyueorder_btn_cancel:
			sendOrderAction(2);
			break;
		case R.id.detailyueorder_btn_evaluate:
			// Request code 3 gets the same reload-on-update handling as arbitration.
			startActivityForResult(new Intent(getApplicationContext(), BuinessVerfiActivity.class).putExtra("orderId", orderId).putExtra("price", priceItem.getOperator()), 3);
			break;
		}
	}
	
	/**
	 * If either bean is null, it returns with every view left unchanged.
	 */
	final void showOrder(OrderInfoBean orderInfo, OrderUserBean userInfo){
		if(orderInfo==null || userInfo==null){
			return;
		}
		Glide.with(this).load(userInfo.getHeadPhotoUrl()).error(R.drawable.index_img_default).transform(avatarTransform).centerCrop().into(avatarImage);
		nameText.setText(userInfo.getNickname());
		zuzuIdText.setText(userInfo.getZuzuid()+"");
		// Only gender 1 gets the girl drawables; any other value, including 0, shows the boy
		// style.
		if(userInfo.getGender()==1){
			genderView.setBackgroundResource(R.drawable.personal_preview_girl);
			genderImage.setImageDrawable(this.getResources().getDrawable(R.drawable.girl_white));
		}else{
			genderView.setBackgroundResource(R.drawable.personal_preview_boy);
			genderImage.setImageDrawable(this.getResources().getDrawable(R.drawable.boy_white));
		}
		ageText.setText(userInfo.getAge()+"");
		// The stored amount is divided by 100 as a float, so 1250 shows as ￥12.5 and 1200 as
		// ￥12.0.
		priceItem.setOperator("￥"+orderInfo.getPay_money()/100f);
		dateItem.setOperator(orderInfo.getReservationdate());
		timeItem.setOperator(orderInfo.getReservationtime());
		String address=orderInfo.getReservation();
		address=TextUtils.isEmpty(address)? "未设置":address;
		addressItem.setOperator(address);
		labelItem.setOperator(orderInfo.getSkill());
		
		// Views are only switched on or off here, never reset. Statuses -3 offer arbitration and
		// cancel-refund; -1 and 1 offer refund and pay; 0 offers cancel and retitles the screen; 2
		// hides both reminder and bottom bar; -2, 3 and 10 hide only the reminder. Any other
		// status leaves the layout as it is.
		switch (orderInfo.getStatus()) {
		case -3:
			remindText.setText("如邀约交易中出现纠纷，可点击“申请仲裁”按钮，注明仲裁原因，提交成功后，客服会与您联系，进行解决。");
			bottomLayout.setVisibility(View.VISIBLE);
			viewLine.setVisibility(View.VISIBLE);
			applyArbitrationButton.setVisibility(View.VISIBLE);
			cancelRefundButton.setVisibility(View.VISIBLE);
			break;
		case -2:
			remindView.setVisibility(View.GONE);
			break;
		case -1:
			remindText.setText("您的约单已完成，如果没有申诉可以付款给对方。\nPS:付款完成后系统会在约单结束时间24小时自动付款给对方。如对方未按约定履行，可以与对方取得联系，申请退款，对方接受后，费用将退会到您的钱包中。");
			viewLine.setVisibility(View.VISIBLE);
			applyRefundButton.setVisibility(View.VISIBLE);
			payButton.setVisibility(View.VISIBLE);
			bottomLayout.setVisibility(View.VISIBLE);
			break;
		case 0:
			viewLine.setVisibility(View.VISIBLE);
			bottomLayout.setVisibility(View.VISIBLE);
			cancelButton.setVisibility(View.VISIBLE);
			remindText.setText("如果对方在约单时间开始前未接受您的约单，系统将自动取消此约单，费用将退回您的钱包");
			topView.setTitle("约单详情");
			break;
		case 1:
			remindText.setText("对方已经同意您的邀约。如果对方已经完成服务，请点击“现在付款”完成此次服务。");
			viewLine.setVisibility(View.VISIBLE);
			applyRefundButton.setVisibility(View.VISIBLE);
			payButton.setVisibility(View.VISIBLE);
			bottomLayout.setVisibility(View.VISIBLE);
			break;
		case 2:
			remindView.setVisibility(View.GONE);
			bottomLayout.setVisibility(View.GONE);
			break;
		case 3:
			remindView.setVisibility(View.GONE);
			break;
		case 4:
			remindView.setVisibility(View.GONE);
			// An evaluate flag of "0" shows the evaluate button. An empty flag or "1" hides the
			// whole bottom bar. Any other value changes nothing.
			if(TextUtils.isEmpty(orderInfo.getEvaluate()) || "1".equals(orderInfo.getEvaluate())){
				evaluateButton.setVisibility(View.GONE);
				bottomLayout.setVisibility(View.GONE);
				viewLine.setVisibility(View.GONE);
			}else if("0".equals(orderInfo.getEvaluate())){
				evaluateButton.setVisibility(View.VISIBLE);
				bottomLayout.setVisibility(View.VISIBLE);
				viewLine.setVisibility(View.VISIBLE);
			}
			break;
		case 10:
			remindView.setVisibility(View.GONE);
			break;

		}
	}
	
	
	String logTag="DetailYueOrder";
	
	
	private void loadOrderInfo() {
		RequestParams params=new RequestParams();
		// The login token goes in a header on every order request.
		params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance().getToken());
		Log.e(logTag, "orderId-->"+orderId);
		showLoading();
		// The order id is the last path segment of the GET URL.
		httpUtils.send(HttpMethod.GET, "https://www.api-server.example/order/getOrderInfo/"+orderId, params,  new YueOrderInfoCallback(this));
	}
	
	
	
	@Override
	protected void loadData() {
		// Besides clearing the push notification, this hides the cancel button, so the button
		// returns only when showOrder sees status 0.
		clearNotification();
		if (orderType==0) {
			loadOrderInfo();
		}else{
			loadOrderInfo();
		}

	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result without data is ignored even for a known request code; both codes reload only
		// when "update" is true.
		if(data!=null){
			if(requestCode==1){
				if(data.getBooleanExtra("update", false)){
					loadOrderInfo();
				}
			}
			if(requestCode==3 && data.getBooleanExtra("update", false)){
				loadOrderInfo();
			}
			
		}
	}
	
	// type: 0 pays the order, 1 requests a refund, 2 cancels the order
	void sendOrderAction(int type) {
		// With no token, it shows a re-login toast and sends no request.
		if(TextUtils.isEmpty(GlobalApplication.getInstance().getToken())){
			ToastUtils.show(getApplicationContext(), "请重新登陆");
			return;
		}
			String url="";
			RequestParams params=new RequestParams();
			params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance().getToken());
			
			// Pay puts the id in the path, refund sends it as body field "orderid", and cancel
			// sends it as "orderId"; the field names differ in case per endpoint.
			showLoading();
			switch(type){
			case 0:
				url="https://www.api-server.example/order/pay/"+orderId;
				break;
			case 1:
				url="https://www.api-server.example/order/refundOrder";
				params.addBodyParameter("orderid", orderId);
				break;
			case 2:
				url="https://www.api-server.example/order/cancel";
				params.addBodyParameter("orderId", orderId);
				break;
			}
			Log.e("TAG", "DetailYueDOrder-->oId:"+orderId+"  url:"+url);
			// The callback receives the action type, so it can tell which of the three actions
			// completed.
			httpUtils.send(HttpMethod.POST, url,params,new YueOrderActionCallback(this, type));
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		Log.e(logTag, "onNewIntent");
		// Only orderId is taken from the new intent; orderType keeps its earlier value.
		orderId = intent.getStringExtra("orderId");
		cancelButton.setVisibility(View.GONE);
		clearNotification();
		loadOrderInfo();
		super.onNewIntent(intent);
	}
	private void clearNotification() {
		cancelButton.setVisibility(View.GONE);
		// areaIds maps an order id to its notification id. Any exception from JPush is swallowed,
		// so a failed clear does not stop the order from loading.
		if(AppDataCache.areaIds.get(orderId)!=null){
			try{
				JPushInterface.clearNotificationById(this, AppDataCache.areaIds.get(orderId));
			}catch(Exception e){}
		}
		
	}
}
