/*
 * Lists the user's orders under three status tabs: 1 for in progress, 2 for completed and 3 for
 * other. The order type comes from the "type" intent extra (default -1), and type 1 sets the title
 * to "技能邀约". loadOrders posts the type, status and a "from" offset, and passes its mode to
 * MeetOrderRequestCallback. A fresh load runs on every onResume, on a tab change and when a screen
 * started with request code 0 returns update=true; the pull-to-refresh and item-click listeners
 * wrap this activity.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.view.PullToRefreshLayout;
import com.pellemex.zuzuapp.common.view.PullableListView;
import com.pellemex.zuzuapp.common.view.TopView;
import com.pellemex.zuzuapp.personal.adapter.MeetAdapter;
import com.pellemex.zuzuapp.personal.domain.NMeetBean;

import java.util.ArrayList;
import java.util.List;

public class NMyMeetOrder  extends BaseActivity{

	@ViewInject(R.id.mymeetorder_topview)
	private TopView topView;

	//tab
	@ViewInject(R.id.meetorder_text_proceeding)
	private TextView proceedingText;
	@ViewInject(R.id.meetorder_text_completed)
	private TextView completedText;
	@ViewInject(R.id.meetorder_text_other)
	private TextView otherText;
	@ViewInject(R.id.meetorder_line_proceeding)
	private View proceedingLine;
	@ViewInject(R.id.meetorder_line_completed)
	private View completedLine;
	@ViewInject(R.id.meetorder_line_other)
	private View otherLine;
	
	@ViewInject(R.id.mymeetorder_view_refresh)
	PullToRefreshLayout refreshLayout;
	
	@ViewInject(R.id.mymeetorder_lv)
	private PullableListView listView;
	
	List<NMeetBean> orderList;
	MeetAdapter orderAdapter;
	
	private int grayColor;
	private int blueColor;
	
	int orderType;
	
	String tag="NMyMeetOrder";
	/**
	 * Starts at 1, matching the in-progress tab.
	 */
	private int status=1;
	
	//加载模式0：显示加载框并从头加载
	private final int baseStatus=0;
	
	/**
	 * Stores the status before loading because loadOrders reads this.status.
	 */
	private void setStatusTab(int status)
	{
		this.status=status;
		
		updateTabColors(status);
		
		loadOrders(baseStatus);
	}
	
	/**
	 * Each tab is highlighted only when it matches the status; a status outside 1–3 leaves all
	 * three grey.
	 */
	private void updateTabColors(int status)
	{
		if(status==1)
		{
			proceedingText.setTextColor(blueColor);
			proceedingLine.setVisibility(View.VISIBLE);
		}else
		{
			proceedingText.setTextColor(grayColor);
			proceedingLine.setVisibility(View.INVISIBLE);
		}
		if(status==2)
		{
			completedText.setTextColor(blueColor);
			completedLine.setVisibility(View.VISIBLE);
		}else
		{
			completedText.setTextColor(grayColor);
			completedLine.setVisibility(View.INVISIBLE);
		}
		
		if(status==3){
			otherText.setTextColor(blueColor);
			otherLine.setVisibility(View.VISIBLE);
		}else{
			otherText.setTextColor(grayColor);
			otherLine.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * Mode 0 shows the loading dialog and starts at offset 0, and mode 1 starts at 0 without the
	 * dialog. Mode 2 pages on from the current list size, so with 20 orders loaded it sends
	 * from=20. Any other mode sends no "from".
	 */
	final void loadOrders(int rfsh)
	{
		RequestParams params=new RequestParams();
		
		switch(rfsh)
		{
		
		case 0:
			this.showLoading();
			params.addBodyParameter("from", "0");
			break;
		case 1:
			params.addBodyParameter("from", "0");
			break;
		case 2:
			params.addBodyParameter("from", orderList.size() + "");
			break;
		}
		
		params.addHeader("x-header-zuzu-token", GlobalApplication.getInstance().getToken());
		params.addBodyParameter("type", orderType+"");
		params.addBodyParameter("status", this.status+"");
		Log.e("TAG", "type="+orderType);
		httpUtils.send(HttpMethod.POST, "https://api.rental-app.example/order/getOrders",
				params,new MeetOrderRequestCallback(this,rfsh));
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.layout_nmymeetorder_activity;
	}

	@Override
	protected void initView() {
		grayColor=getResources().getColor(R.color.text_color_grey);
		blueColor=getResources().getColor(R.color.text_color_blue);
		
		orderList=new ArrayList<NMeetBean>();
		// The adapter shares orderList, so the callback can update the list in place.
		orderAdapter=new MeetAdapter(orderList,this,-1);
		
		listView.setAdapter(orderAdapter);
		
		// The type is read once here and sent with every request.
		orderType = this.getIntent().getIntExtra("type", -1);

		Log.e(tag, "classfiy->"+orderType);
		if (orderType==1) {
			topView.setTitle("技能邀约");
		}
	}
	
	@Override
	protected void initListener() {
	
		refreshLayout.setPullRefreshListener(new MeetOrderRefreshListener(this));
		
		listView.setOnItemClickListener(new MeetOrderItemClickListener(this));
	}

	@Override
	public void click(View v) {
		// Tapping the tab already selected does not reload.
		switch(v.getId())
		{
		case R.id.meetorder_text_proceeding:
			if(status!=1)
			{
				setStatusTab(1);
			}
			break;
		case R.id.meetorder_text_completed:
			if(status!=2)
			{
				setStatusTab(2);
			}
			break;
		case R.id.meetorder_text_other:
			if(status!=3)
			{
				setStatusTab(3);
			}
			break;
		}
	}
	
	/**
	 * Left empty; the first load runs in onResume instead.
	 */
	@Override
	protected void loadData() {
		

	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.e(tag, "onActivityResult");
		// Only request code 0 with update=true reloads; any other result is ignored.
		if(data!=null){			
			switch (requestCode) {
			case 0:	
				Log.e(tag,"update-->"+data.getBooleanExtra("update",false));
				if(data.getBooleanExtra("update",false)){
					loadOrders(baseStatus);
				}
				break;		
			}
		}
	}
	
	
	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on the first display and again on each return, so coming back from a child screen
		// can also trigger the onActivityResult reload.
		loadOrders(baseStatus);
	}
}
