/*
 * Full-width dialog that pages through order tips, inflating one page per TipMainBean into
 * pageViews and handing the dialog itself to a ViewListPagerAdapter. The constructor finds the
 * views, binds the close, arrow and page-change listeners, then fills the pages. Each page's
 * button gets an ItemActionClickListener carrying that order's ids, status and price.
 * CloseButtonClickListener reads the listener field directly, and callers set that listener
 * through setOrderListener.
 */
package com.pellemex.zuzuapp.common.view;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.main.domain.TipMainBean;

import java.util.ArrayList;
import java.util.List;

public class OrderTipDialog extends Dialog {

	Context context;
	ViewPager viewPager;
	/**
	 * Stays null until setOrderListener gets a non-null value; the close button checks for null
	 * before calling it.
	 */
	OnActionListener listener;// 回调
	ImageView downArrow, upArrow;// 向上向下翻滚
	List<TipMainBean> tips;
	List<View> pageViews;// 每个页
	private ImageView closeButton;
	String tag = "OrderDiaglog";

	public OrderTipDialog(Context context, List<TipMainBean> orders) {
		super(context, R.style.dialog_share);
		setContentView(R.layout.layout_order_deal_dialog);

		// Widens the window to the full screen width in pixels; the height is left unchanged.
		WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
		layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
		getWindow().setAttributes(layoutParams);
		// 找到组件
		viewPager = (ViewPager) findViewById(R.id.vp_deal_order);
		closeButton = (ImageView) findViewById(R.id.img_close);
		downArrow = (ImageView) findViewById(R.id.iv_down);
		upArrow = (ImageView) findViewById(R.id.iv_up);
		pageViews = new ArrayList<View>();
		// Must be assigned before populateTips, which loops over it, so orders must not be null.
		tips = orders;
		this.context = context;
		// 添加监听器
		bindListeners();
		// 填充数据
		populateTips(context);

	}

	/**
	 * 添加所有的监听器
	 */
	private void bindListeners() {

		closeButton.setOnClickListener(new CloseButtonClickListener(this));
		downArrow.setOnClickListener(new DownArrowClickListener(this));
		upArrow.setOnClickListener(new UpArrowClickListener(this));
		// viewPager滑动监听
		viewPager.addOnPageChangeListener(new PageChangeListener(this));

	}

	/**
	 * 添加tips到Pager
	 * 
	 * @param context
	 */
	private void populateTips(Context context) {
		for (TipMainBean tip : tips) {
			// Per-order values passed to this page's ItemActionClickListener; actionType and the
			// button label both come from getStatus().
			final int orderId,actionType, itemId,userId;
			final String chatId;
			String price;
			orderId=tip.getOrderId();
			itemId=tip.get_id();
			actionType=tip.getStatus();
			chatId=tip.getPersonChatId();
			userId=tip.getUserid();
			
			price=tip.getPay_money();
			// pay_money is parsed and divided by 100, e.g. "2550" becomes "25.5" and "100" becomes
			// "1.0"; a non-numeric string throws NumberFormatException. The converted text is both
			// shown and passed to the action listener.
			price = Float.parseFloat(price) / 100 + "";

			View pageView = LayoutInflater.from(context).inflate(
					R.layout.include_tips_order_layout, null);
			// 找到页面元素
			ImageView imgHead = (ImageView) pageView
					.findViewById(R.id.iv_head);// 头像
			TextView tvName = (TextView) pageView.findViewById(R.id.tv_name);// 姓名
			TextView tvOrder = (TextView) pageView.findViewById(R.id.tv_order);// 技能
			TextView tvTime = (TextView) pageView.findViewById(R.id.tv_time);// 时间
			TextView tvPlace = (TextView) pageView
					.findViewById(R.id.tv_address);// 地点
			TextView tvPrice = (TextView) pageView.findViewById(R.id.tv_price);// 价格
			Button btDeal = (Button) pageView.findViewById(R.id.btn_deal);// 处理按钮
			// 数据填充
			com.bumptech.glide.Glide.with(context).load(tip.getHeadPhotoUrl()).error(R.drawable.index_img_default)
					.centerCrop().into(imgHead);// 头像
			tvName.setText(tip.getNickname());
			tvOrder.setText("订单技能:" + tip.getSkill());
			tvTime.setText("时间:" + tip.getReservationdate());
			// A null or empty reservation shows an empty place instead of the text "null".
			tvPlace.setText("地点："
					+ (TextUtils.isEmpty(tip.getReservation()) ? "" : tip
							.getReservation()));
			tvPrice.setText("￥" + price);

			// Added once per tip, so page index i matches tips index i.
			pageViews.add(pageView);

			// Statuses 0, 1 and 2 set the button label; any other status keeps the label from the
			// layout.
			switch (tip.getStatus()) {
			case 0:// 未处理
				btDeal.setText("接受");
				break;
			case 1:// 已接受
				btDeal.setText("与他聊聊");
				break;
			case 2:// 待评价
				btDeal.setText("待评价");
				break;
			}
			btDeal.setOnClickListener(new ItemActionClickListener(this,
					actionType,itemId,chatId,orderId,price,userId));

		}
		// 填页
		viewPager.setAdapter(new ViewListPagerAdapter(this));
		// 控制是否显示向下箭头
		if (tips.size() > 1) {
			// The down arrow is visible only when there is more than one tip; with zero or one it
			// is gone.
			downArrow.setVisibility(View.VISIBLE);// 显示下
		} else {
			downArrow.setVisibility(View.GONE);
		}

	}

	/**
	 * 设置监听器
	 * 
	 * @param orderListener
	 */
	public void setOrderListener(OnActionListener orderListener) {
		// A null argument is ignored, so this method cannot clear an existing listener.
		if (orderListener != null) {
			listener = orderListener;
		}
	}
}
