package com.pellemex.zuzuapp.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.task.UnreadBadgeTask;
import com.pellemex.zuzuapp.common.utils.CrashHandler;
import com.pellemex.zuzuapp.common.utils.NetUtils;
import com.pellemex.zuzuapp.common.utils.PreferenceStore;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.common.view.DialogHelper;
import com.pellemex.zuzuapp.common.view.OrderTipDialog;
import com.pellemex.zuzuapp.common.view.TableView;
import com.pellemex.zuzuapp.database.DbManager;
import com.pellemex.zuzuapp.database.PositionDao;
import com.pellemex.zuzuapp.main.publish.ConversationListFragment;
import com.pellemex.zuzuapp.main.publish.PersonalFragment;
import com.pellemex.zuzuapp.main.publish.RentFragment;
import com.pellemex.zuzuapp.main.publish.SquareFragment;
import com.pellemex.zuzuapp.verficenter.PhoneLoginActivity;

import java.util.Map;

/**
 * 应用主页面Activity
 */
@SuppressLint("NewApi")
public class MainActivity extends FragmentActivity {
	

	@ViewInject(R.id.main_table_square)
	private TableView tableSquare;
	SquareFragment squareFragment;
	
	@ViewInject(R.id.main_table_message)
	private TableView tableMessage;
	ConversationListFragment messageFragment;
	
	@ViewInject(R.id.main_table_personal)
	private TableView tablePersonal;
	private PersonalFragment personalFragment;

	@ViewInject(R.id.main_table_rent)
	private TableView tableRent;
	private RentFragment rentFragment;
	
	// 记录当前选中的TableView
	private TableView currentTable;

	// 用户记录上一个显示的Fragment
	 private Fragment currentFragment;
	
	 
	 @ViewInject(R.id.main_unread_msg_number)
		private TextView unreadCountView;
	 
	 
	 String pendingTag;
	 DialogHelper alertDialog;
	 OrderTipDialog orderTipDialog;
	 
		private PositionDao userInfoStore;
		private DbManager dataStore;

		private long lastBackPressTime;
		public boolean isConflict = false;

		String city;
		PreferenceStore prefs;
		LocationClient locationClient = null;
		LocationListenerImpl locationListener = null;
		
		boolean conflictShown;
		
		int requestCodeA=0;
		int requestCodeB=0;
		int requestCodeC=0;
		int requestCodeD=0;
		
		protected Gson gson;
		protected HttpUtils httpUtils;
		
	void selectTab(int p) {
		switch (p) {
		case 0:
			if ((currentTable == null) || !currentTable.equals(tableSquare)) {// 之前没有选中的Tab，或选中的不是此Tab
				if (squareFragment == null) {
					squareFragment = new SquareFragment();
					Log.e("MainActivity", "new SquareFragment()");
					
				}
				switchFragment(squareFragment, tableSquare);
			}
			break;
		case 1:
			if(TextUtils.isEmpty(GlobalApplication.getInstance().getToken())){
				startActivityForResult(new Intent(MainActivity.this,PhoneLoginActivity.class), 1);
				return;
        	}
			if ((currentTable == null) || !currentTable.equals(tableRent)) {
				if (rentFragment == null) {
					rentFragment = new RentFragment();
					Log.e("MainActivity", "new RentFragment()");
					rentFragment.setListener(new RentFragmentListener(this));
				}
				switchFragment(rentFragment, tableRent);
			}
			break;
		case 2:
			if(TextUtils.isEmpty(GlobalApplication.getInstance().getToken())){
				startActivityForResult(new Intent(MainActivity.this,PhoneLoginActivity.class), 0);
				return;
        	}
			if ((currentTable == null) || !currentTable.equals(tableMessage)) {
				if (messageFragment == null) {
					Log.e("MainActivity", "new MessageFragment()");
					messageFragment = new ConversationListFragment();
				}
				switchFragment(messageFragment, tableMessage);
			}
			
			break;
		case 3:
			if(TextUtils.isEmpty(GlobalApplication.getInstance().getToken())){
				startActivityForResult(new Intent(MainActivity.this,PhoneLoginActivity.class), 2);
				return;
        	}
			if ((currentTable == null) || !currentTable.equals(tablePersonal)) {
				if (personalFragment == null) {
					Log.e("MainActivity", "new PersonalFragment()");
					personalFragment = new PersonalFragment();
					personalFragment.setResetListener(new PersonalFragmentListener(this));
				}
				switchFragment(personalFragment, tablePersonal);
			}
			break;
		}
	}
	
	private void switchFragment(Fragment fragment, TableView table) {
		if (currentTable != null) {
			// 设定当前TableView为未选中状态
			if (tablePersonal != null && tablePersonal.equals(currentTable)) {
					boolean logined = !TextUtils.isEmpty(GlobalApplication.getInstance().getToken());
					currentTable.setActive(logined);
			} else {
				currentTable.cancel();
			}
		}
		if (tablePersonal != null && tablePersonal.equals(table)) {
			if (!TextUtils.isEmpty(GlobalApplication.getInstance().getToken())) {
				table.setActive(true);
			} else {
				table.setInactive();
			}
		} else {
			// 设定新的TableView为选中状态
			table.setInactive();
		}
		// 开始修改Fragment显示
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction(); // 获得FragmentTransaction实例
		if (currentFragment != null) {// 隐藏之前的Fragment
			ft.hide(currentFragment);
		}
		
		if (!fragment.isAdded()){// 当前Fragment未被添加，则添加到FragmentTransaction实例
			ft.add(R.id.main_view_content, fragment);
		}
		ft.show(fragment);
		ft.commitAllowingStateLoss();// 提交此次事物

		// 将新的Fragment记录到currentFragment中，将新的TableView记录到currentTable中
		currentFragment = fragment;
		currentTable = table;
	}
	
	private void initCity(){
		prefs = PreferenceStore.getInstance(getApplicationContext());
		city = prefs.getString("currcity");
		if(TextUtils.isEmpty(city)){
			city="上海";
		}
		GlobalApplication.getInstance().addActivity(MainActivity.this);
	}
	
	/**
	 * 初始化控件
	 */
	private void initViews() {

	}
	
	private void initTabs() {
		startLocation();
		selectTab(0);
	}
	
	private void startLocation() {

		try {
			locationClient = new LocationClient(getApplicationContext());
			locationListener = new LocationListenerImpl(this);
			locationClient.registerLocationListener(locationListener);
			// 位置监听参数配置
			LocationClientOption option = new LocationClientOption();
			option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
			option.setCoorType("bd09ll");// 返回的定位结果是百度经纬度
			option.setScanSpan(10000);// 设置发起定位请求的间隔时间为10000ms
			option.setIsNeedAddress(true);// 返回的定位结果包含地址信息
			locationClient.setLocOption(option);

			locationClient.start();

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * 显示帐号在别处登录dialog
	 */
	private void showConflictDialog() {
		conflictShown = true;
		if (!isFinishing()) {
			alertDialog.showNormalDialog("提示", "你的账号已在另一部手机上登陆，如非本人操作，建议修改密码，现在要重新登陆吗", 
					new ConflictDialogListener(this), false);
		}
	}
	
	final void logoutAndRedirect(){
		alertDialog.showLoading();
		NetUtils.autoLogin(MainActivity.this,new AutoLoginListener(this));
	}
	
	private void fetchWaitEvaluateCount(){
		RequestParams params=new RequestParams();
		params.addHeader("x-header-zuzu-token",GlobalApplication.getInstance().getToken());
		httpUtils.send(HttpMethod.POST, "https://www.rental-service.example/order/waitEvaluate",
				params, new OrderWaitListener(this));
	}
	
	protected int getLayoutId() {
		return R.layout.main_activity_main;
	}
	
	EMMessageListener messageListener=new MessageListenerImpl(this);

	public void updateUnreadCount(){
		Log.e("MainActivity", "updateUnreadHxMsg");
		int count = 0;
		
		Map<String, EMConversation> conversations=EMClient.getInstance().chatManager().getAllConversations();
		if(conversations != null && conversations.size() > 0){
			Log.e("MainActivity", "conversations.size()-->"+conversations.size());
			for(String id : conversations.keySet()){
				count += conversations.get(id).getUnreadMsgCount();
			}
		}
		
		UnreadBadgeTask task=new UnreadBadgeTask(unreadCountView, count);
		this.runOnUiThread(task);
	}
	
	/**
	 * 点击事件集中处理
	 */
	public void click(View v) {
		switch (v.getId()) {
		case R.id.main_table_square:
			selectTab(0);
			break;
		case R.id.main_table_rent:
			selectTab(1);
			break;
		case R.id.main_table_message:
			selectTab(2);
			break;
		case R.id.main_table_personal:
			selectTab(3);
			break;
		default:
			break;
		}
	}
	

	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)
				&& (event.getRepeatCount() == 0)) {
			if (System.currentTimeMillis() - this.lastBackPressTime > 2000) {
				ToastUtils.show(getApplicationContext(), "再按一次退出应用");
				this.lastBackPressTime = System.currentTimeMillis();
				return false;
			}
			GlobalApplication.getInstance().finishAllActivities();
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 0:
				if(!TextUtils.isEmpty(GlobalApplication.getInstance().getToken())){
					selectTab(2);
				}
				break;
			case 1:
				if(!TextUtils.isEmpty(GlobalApplication.getInstance().getToken())){
					selectTab(1);
				}
				break;
			case 2:
				if(!TextUtils.isEmpty(GlobalApplication.getInstance().getToken())){
					selectTab(3);
				}
				break;
		}
			
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(getApplicationContext()));
		NetUtils.uploadLogs(getApplicationContext());
		
	if (savedInstanceState != null && savedInstanceState.getBoolean("reset")) {
		startActivity(new Intent(this, SplashActivity.class));
		finish();
		} else {
			setContentView(getLayoutId());
		ViewUtils.inject(this);
		alertDialog = new DialogHelper(this);
		gson=new Gson();
		dataStore = DbManager.getInstance(MainActivity.this);
		userInfoStore = PositionDao.getInstance(dataStore);
		httpUtils=new HttpUtils();
		httpUtils.configTimeout(10*1000);
		httpUtils.configSoTimeout(10*1000);
		httpUtils.configCurrentHttpCacheExpiry(0);
		
		if (getIntent().getBooleanExtra("conflict", false) && !conflictShown) {
			showConflictDialog();
		}
		// 初始化Activity要执行的方法
		initCity();
		initViews();
		initTabs();
		if ((GlobalApplication.getInstance().getToken() != null)
				&& (GlobalApplication.getInstance().getToken().length() != 0)) {
			fetchWaitEvaluateCount();
		}
		}
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	};

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent.getBooleanExtra("conflict", false))
			showConflictDialog();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		boolean logined = !TextUtils.isEmpty(GlobalApplication.getInstance().getToken());
		tablePersonal.setActive(logined);
		updateUnreadCount();
		EMClient.getInstance().chatManager().addMessageListener(messageListener);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		Log.e("MainActivity", "onSaveInstanceState");
		outState.putBoolean("isConflict", isConflict);
		outState.putBoolean("reset", true);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onStop() {
		super.onStop();
			EMClient.getInstance().chatManager().removeMessageListener(messageListener);
	}
	
}
