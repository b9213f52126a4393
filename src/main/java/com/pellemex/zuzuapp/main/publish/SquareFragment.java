/*
 * Home square screen: a pull-to-refresh list of users whose header holds a banner carousel, two
 * skill-category pagers and two recommendation pagers. It drives a HomePresenterImpl and receives
 * results through the HomePageView methods. User loads pass a flag (0 for the first load or a city
 * change, 1 for refresh, 2 for load more) to both buildParams and presenter.loadUsers. The filter
 * fields and city are shared state that the popup and city listeners write and buildParams reads.
 * The city is stored in preferences under "currcity" and "currCityId". Banner auto-scroll runs on
 * bannerHandler message 0, cancelled in onPause and re-armed in onResume.
 */
package com.pellemex.zuzuapp.main.publish;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseFragment;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.domain.CityBean;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.common.view.PullRefreshListener;
import com.pellemex.zuzuapp.common.view.PullToRefreshLayout;
import com.pellemex.zuzuapp.common.view.PullableListView;
import com.pellemex.zuzuapp.common.view.SquareLineView;
import com.pellemex.zuzuapp.common.view.VpPointView;
import com.pellemex.zuzuapp.content.adapter.PhotoPagerAdapter;
import com.pellemex.zuzuapp.database.CityDao;
import com.pellemex.zuzuapp.database.DbManager;
import com.pellemex.zuzuapp.main.adapter.BannerPagerAdapter;
import com.pellemex.zuzuapp.main.adapter.HomePageUserAdapter;
import com.pellemex.zuzuapp.main.adapter.RecommendAdapter;
import com.pellemex.zuzuapp.main.adapter.SkillClassifyAdapter;
import com.pellemex.zuzuapp.main.bean.BannerBean;
import com.pellemex.zuzuapp.main.bean.HomePageUserBean;
import com.pellemex.zuzuapp.main.bean.RecommendBean;
import com.pellemex.zuzuapp.main.domain.HomepageSkillBean;
import com.pellemex.zuzuapp.main.presenter.HomePresenter;
import com.pellemex.zuzuapp.main.presenter.HomePresenterImpl;
import com.pellemex.zuzuapp.main.view.HomePageView;
import com.pellemex.zuzuapp.personal.adapter.TabAdapter;
import com.pellemex.zuzuapp.personal.adapter.TabGridAdapter;

import java.util.ArrayList;
import java.util.List;

public class SquareFragment extends BaseFragment implements View.OnClickListener,
		PullRefreshListener, HomePageView {

	// 主页列表
	@ViewInject(R.id.homepage_view_lv)
	PullableListView listView;

	// 头布局中得HeaderView
	private View headView; 

	// Banner轮播广告vp
	ViewPager bannerPager;

	// 广告下方指示点
	private VpPointView bannerPoints;

	/**
	 * Each classify and recommend pager gets its own ListTouchListener bound to this fragment.
	 */
	private void bindTouchListener(ViewPager relaxPager) {
		relaxPager.setOnTouchListener(new ListTouchListener(this));
	}

	// 休闲技能viewpager
	private ViewPager relaxPager;
	// 主流技能viewpager
	private ViewPager majorPager;

	// 天才专场viewpager
	private ViewPager geniusPager;

	// 模特专场viewpager
	private ViewPager modelPager;

	// 天才专场线条
	private SquareLineView geniusLine;

	// 模特专场线条
	private SquareLineView modelLine;

	// 主流技能下方指示点
	private VpPointView majorPoints;

	// 休闲技能下方指示点
	private VpPointView relaxPoints;

	// 佳作模块文本
	private TextView wellworkText;

	// 天才模块文本
	private TextView geniusText;

	// 造型师模块文本
	private TextView stylistText;

	// 模特模块文本
	private TextView modelText;

	// 选择城市
	@ViewInject(R.id.homepage_choose_city)
	private View chooseCityView;

	// 显示城市文本
	@ViewInject(R.id.homepage_text_city)
	private TextView cityText;

	// 弹出框
	PopupWindow screenPopup;

	// 筛选按钮
	@ViewInject(R.id.homepage_screen_tv)
	LinearLayout screenLayout;

	boolean dataLoaded;

	// 手指正在拖动轮播图
	boolean bannerTouching;

	// 用户数据适配器
	private HomePageUserAdapter userAdapter;

	private final String TAG = "MainFragment";

	// 下拉刷新布局
	@ViewInject(R.id.homepage_view_refresh)
	private PullToRefreshLayout refreshLayout;

	private final int defaultIndex = 0;

	// 用户列表数据
	List<HomePageUserBean> users;

	private CityBean city;
	/**
	 * This is the last city name applied. initViews sets it from preferences, and selectCity
	 * updates it even when the name is not found in the database.
	 */
	private String currentCity = "";

	// 弹出框三个模块下面的item对象数组
	private String[] sexOptions = { "", "", "" };
	private String[] ageOptions = { "", "", "", "", "",
			"" };
	private String[] autoOptions = { "", "" };

	// 筛选条件默认值
	int selectedGender = -1;
	/**
	 * -1 means no age filter. Otherwise the value is sent as selectedAge - 1, so 3 becomes
	 * ageRange "2".
	 */
	int selectedAge = -1;
	/**
	 * When true, buildParams also tries to attach the device location.
	 */
	boolean distSort;
	boolean authSort;

	private final int firstPage = 0;

	/**
	 * It takes what=0 messages scheduled bannerDelayMillis apart; showBanners, onPause and
	 * onResume are the places that schedule or cancel them.
	 */
	Handler bannerHandler = new BannerHandler(this);

	/**
	 * 10000 ms, so the next message fires 10 seconds later.
	 */
	private final int bannerDelayMillis = 10000;

	private TabGridAdapter autoAdapter;

	HomePresenter presenter;

	@Override
	protected int getLayoutId() {
		return R.layout.main_fragment_square;
	}

	@Override
	protected void initViews() {
		// The presenter is created first because loadData and the refresh callbacks need it.
		presenter = new HomePresenterImpl(this);
		headView = LayoutInflater.from(getActivity()).inflate(
				R.layout.layout_square_head, null);
		bannerPager = (ViewPager) headView
				.findViewById(R.id.square_head_vp_banner);
		bannerPoints = (VpPointView) headView
				.findViewById(R.id.square_head_vppoint_banner);
		relaxPager = (ViewPager) headView
				.findViewById(R.id.square_head_vp_relax);
		relaxPoints = (VpPointView) headView
				.findViewById(R.id.square_head_vppoint_relax);
		majorPager = (ViewPager) headView
				.findViewById(R.id.square_head_vp_major);
		majorPoints = (VpPointView) headView
				.findViewById(R.id.square_head_vppoint_major);
		modelPager = (ViewPager) headView
				.findViewById(R.id.square_head_vp_model);
		modelLine = (SquareLineView) headView
				.findViewById(R.id.square_head_lineview_model);
		geniusPager = (ViewPager) headView
				.findViewById(R.id.square_head_vp_genius);
		geniusLine = (SquareLineView) headView
				.findViewById(R.id.square_head_lineview_genius);
		wellworkText = (TextView) headView
				.findViewById(R.id.square_head_text_wellwork);
		geniusText = (TextView) headView
				.findViewById(R.id.square_head_text_genius);
		modelText = (TextView) headView
				.findViewById(R.id.square_head_text_model);
		stylistText = (TextView) headView
				.findViewById(R.id.square_head_text_stylist);

		wellworkText.setOnClickListener(this);
		geniusText.setOnClickListener(this);
		modelText.setOnClickListener(this);
		stylistText.setOnClickListener(this);

		// The header is added before setAdapter because older Android versions reject
		// addHeaderView once a ListView has an adapter.
		listView.addHeaderView(headView);

		// The adapter keeps this same list. showUsers changes it in place, so notifyDataSetChanged
		// works only as long as this field is never replaced.
		users = new ArrayList<HomePageUserBean>();
		userAdapter = new HomePageUserAdapter(getActivity(), users);
		listView.setAdapter(userAdapter);
		currentCity = preferences.getString("currcity");
		// With no saved city, id 0 is stored; buildParams treats id 0 as no area filter.
		if (TextUtils.isEmpty(currentCity)) {
			currentCity = "";
			city = new CityBean();
			city.setAreaName(currentCity);
			city.set_id(0);
			preferences.putString2("currcity", city.getAreaName());
			preferences.putInt2("currCityId", city.get_id());
		} else {
			city = new CityBean();
			city.setAreaName(currentCity);
			city.set_id(preferences.getInt("currCityId", 0));
		}

		cityText.setText(currentCity);
	}

	@Override
	protected void bindListeners() {
		// 列表监听
		listView.setOnItemClickListener(new FriendItemClickListener(this));
		// 设置下拉刷新的监听
		refreshLayout.setOnRefreshListener(this);
		// 选择城市
		chooseCityView.setOnClickListener(new ChooseCityListener(this));
		// 筛选按钮
		screenLayout.setOnClickListener(new ShowPopupListener(this));
	}

	@Override
	protected void loadData() {
		// Flag 0 makes buildParams send from=0, and showUsers then replaces the list.
		presenter.loadUsers(buildParams(0), 0);
		presenter.loadHeader();
	}

	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		// The header is reloaded only when the major pager has no points, meaning
		// setupClassifyPager has not filled it yet.
		if (majorPoints.getPointCount() == 0 || majorPoints.getPointCount() == 0) {
			presenter.loadHeader();
		}
		// Flag 1 sends from=0 and makes showUsers clear the list, so the first page is fetched
		// again.
		presenter.loadUsers(buildParams(1), 1);

	}

	/**
	 * 弹窗显示选项
	 */
	final void showScreenPopup() {

		// Each call builds a new PopupWindow and new adapters. The third constructor argument
		// makes the popup focusable.
		View pop = View.inflate(getActivity(), R.layout.main_screen_dialog,
				null);
		screenPopup = new PopupWindow(pop, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// 男女弹层
		GridView chooseSex = (GridView) pop.findViewById(R.id.main_gv_sex);
		// 年龄弹层
		GridView chooseAge = (GridView) pop.findViewById(R.id.main_gv_age);
		// 其他筛选条件
		GridView autoAuthen = (GridView) pop.findViewById(R.id.main_gv_auto);
		// 确定按钮
		Button sureButton = (Button) pop.findViewById(R.id.main_bt_sure);
		// 取消按钮
		View cancelView = pop.findViewById(R.id.main_view_cancel);
		TabAdapter adapter = new TabAdapter(getActivity(), sexOptions,
				selectedGender);
		adapter.setOnTabListener(new GenderSelectListener(this));
		chooseSex.setAdapter(adapter);
		TabAdapter ageAdapter;
		// With no age chosen the age grid shows index 0 as selected, while the gender grid gets -1
		// as it is.
		if (selectedAge == -1) {
			ageAdapter = new TabAdapter(getActivity(), ageOptions, 0);

		} else {
			ageAdapter = new TabAdapter(getActivity(), ageOptions, selectedAge);
		}
		ageAdapter.setOnTabListener(new SortSelectListener(this));
		chooseAge.setAdapter(ageAdapter);
		autoAdapter = new TabGridAdapter(getActivity(), autoOptions);
		autoAdapter.setListener(new ToggleSwitchListener(this));
		autoAuthen.setAdapter(autoAdapter);
		// 设置动画效果
		screenPopup.setAnimationStyle(R.style.pop_style);
		screenPopup.setTouchable(true);
		screenPopup.setTouchInterceptor(new NoOpTouchListener(this));
		screenPopup.setBackgroundDrawable(new ColorDrawable());
		cancelView.setOnClickListener(new DismissPopupListener(this));
		// 确定按钮监听
		sureButton.setOnClickListener(new ConfirmDismissListener(this));

		// 设置透明背景
		screenPopup.setBackgroundDrawable(new ColorDrawable(0));

	}

	@Override
	public void showMessage(String msg) {
		ToastUtils.show(getActivity(), msg);
	}

	/**
	 * The name is looked up in the city database. When findCityId returns -1, nothing is saved,
	 * the label stays and no reload happens, but currentCity still changes.
	 */
	public void selectCity(String cityName) {
		int cityId = CityDao.getInstance(DbManager.getInstance(getActivity()))
				.findCityId(cityName);
		if (cityId != -1) {
			city = new CityBean();
			city.set_id(cityId);
			city.setAreaName(cityName);
			preferences.putString2("currcity", city.getAreaName());
			preferences.putInt2("currCityId", city.get_id());
			cityText.setText(city.getAreaName());
			presenter.loadUsers(buildParams(0), 0);
		}
		currentCity = cityName;
	}

	@Override
	public void showUsers(List<HomePageUserBean> data, int loadFlag) {
		// Flag 2 (load more) appends to the list, while flags 0 and 1 replace it.
		if (loadFlag != 2)
			users.clear();
		users.addAll(data);
		userAdapter.notifyDataSetChanged();

	}

	@Override
	public void showBanners(List<BannerBean> points) {
		bannerPager.setAdapter(new BannerPagerAdapter(getActivity(), points));
		bannerPoints.setPointCount(points.size());
		bannerPoints.setViewPager(bannerPager);
		// The carousel starts at item 1000 rather than 0, and onResume relies on a non-zero
		// current item to decide whether to restart auto-scroll.
		bannerPager.setCurrentItem(1000);
		// Pending ticks are dropped before a new one is queued, so reloading banners, for example
		// from onRefresh, does not stack several timers.
		bannerHandler.removeMessages(0);
		bannerHandler.sendEmptyMessageDelayed(0, bannerDelayMillis);
		bannerPager.setOnTouchListener(new BannerTouchListener(this));
	}

	@Override
	public void showSkills(List<HomepageSkillBean> majorSkills) {
		setupClassifyPager(majorPager, majorPoints, majorSkills);
	}

	/**
	 * 构建用户列表的请求参数
	 */
	RequestParams buildParams(int i) {
		RequestParams requestParams = new RequestParams();
		if (selectedGender != -1) {
			requestParams.addBodyParameter("gender", selectedGender + "");
		}
		if (selectedAge != -1) {
			requestParams.addBodyParameter("ageRange", (selectedAge - 1) + "");
		}

		if (distSort) {
			requestParams.addBodyParameter("distSort", "true");
			double latitude = GlobalApplication.getInstance().getLatitude();
			double longitude = GlobalApplication.getInstance().getLongitude();
			// A latitude or longitude of exactly 0.0 counts as unknown. In that case a toast is
			// shown and no lon or lat is sent, but distSort stays "true".
			if (latitude != 0.0 && longitude != 0.0) {
				requestParams.addBodyParameter("lon", longitude + "");
				requestParams.addBodyParameter("lat", latitude + "");
			} else {
				ToastUtils.show(getActivity(), "");
			}
		} else {
			requestParams.addBodyParameter("distSort", "false");
		}

		// The area is sent only for a known city. A null city (cleared in onActivityResult) and id
		// 0 both mean every area.
		if (city != null && city.get_id() != 0) {
			requestParams.addBodyParameter("area", city.get_id() + "");

		}
		if (i == 2)
			requestParams.addBodyParameter("from", users.size() + "");
		else
			requestParams.addBodyParameter("from", "0");

		// authSort is sent only when true, unlike distSort, which is always sent.
		if (authSort) {
			requestParams.addBodyParameter("authSort", "true");

		}
		return requestParams;
	}

	@Override
	public void showRecommends(List<RecommendBean> first,
			List<RecommendBean> second) {
		// Model recommendations fill modelPager. Its page 0 and page 1 match the model and stylist
		// labels in onClick.
		setupRecommendPager(modelPager, modelLine, first, second, "", "");

	}

	@Override
	public void showRecommendPage(List<RecommendBean> first,
			List<RecommendBean> second) {
		// Genius recommendations fill geniusPager. Its page 0 and page 1 match the genius and
		// wellwork labels in onClick.
		setupRecommendPager(geniusPager, geniusLine, first, second, "", "");
	}

	@Override
	public void showMoreSkills(List<HomepageSkillBean> list) {

		setupClassifyPager(relaxPager, relaxPoints, list);
	}

	private void setupClassifyPager(ViewPager classifyPager,
			VpPointView classifyPoint, List<HomepageSkillBean> classifys) {
		int count = classifys.size();
		// With fewer than 10 skills the pager is left as it was. This leaves majorPoints at zero
		// for the major pager, which is why onRefresh asks for the header again.
		if (count < 10) {
			return;
		}
		List<HomepageSkillBean> first = new ArrayList<HomepageSkillBean>();
		List<HomepageSkillBean> second = new ArrayList<HomepageSkillBean>();
		// The first 5 skills go to page one and all the rest to page two, so 12 skills split 5 and
		// 7.
		for (int i = 0; i < count; i++) {
			if (i < 5) {
				first.add(classifys.get(i));
			} else {
				second.add(classifys.get(i));
			}
		}
		View firstView = LayoutInflater.from(getActivity()).inflate(
				R.layout.layout_content_classify, null);
		GridView firstGrid = (GridView) firstView
				.findViewById(R.id.content_gv_classify);
		View secondView = LayoutInflater.from(getActivity()).inflate(
				R.layout.layout_content_classify, null);
		GridView secondGrid = (GridView) secondView
				.findViewById(R.id.content_gv_classify);
		firstGrid
				.setAdapter(new SkillClassifyAdapter(getActivity(), first));
		secondGrid.setAdapter(new SkillClassifyAdapter(getActivity(), second));
		firstGrid.setOnItemClickListener(new HomeSkillClickListener(this,
				first));
		secondGrid.setOnItemClickListener(new HomepageSkillClickListener(
				this, second));
		List<View> views = new ArrayList<View>();
		views.add(firstView);
		views.add(secondView);
		classifyPager.setAdapter(new PhotoPagerAdapter(views, getActivity()));
		// The point count is fixed at 2 because exactly two pages are always built.
		classifyPoint.setPointCount(2);
		classifyPoint.setViewPager(classifyPager);
		bindTouchListener(classifyPager);
	}

	private void setupRecommendPager(ViewPager recommendPager,
			SquareLineView recommendLine, List<RecommendBean> recommends,
			List<RecommendBean> recommend2, String modelItemType,
			String stylistItemType) {

		// Two pages are built, each a 3-column grid, one per list. Each grid's click listener gets
		// its own list and item type string.
		View firstView = LayoutInflater.from(getActivity()).inflate(
				R.layout.layout_content_recommend, null);
		GridView firstGrid = (GridView) firstView
				.findViewById(R.id.content_gv_recommend);
		firstGrid.setNumColumns(3);
		View secondView = LayoutInflater.from(getActivity()).inflate(
				R.layout.layout_content_recommend, null);
		GridView secondGrid = (GridView) secondView
				.findViewById(R.id.content_gv_recommend);
		secondGrid.setNumColumns(3);
		firstGrid.setAdapter(new RecommendAdapter(getActivity(), recommends));
		secondGrid.setAdapter(new RecommendAdapter(getActivity(), recommend2));
		firstGrid.setOnItemClickListener(new RecommendClickListener(this,
				recommends, modelItemType));
		secondGrid.setOnItemClickListener(new SkillItemClickListener(this,
				recommend2, stylistItemType));

		List<View> views = new ArrayList<View>();
		views.add(firstView);
		views.add(secondView);
		recommendPager.setAdapter(new PhotoPagerAdapter(views, getActivity()));
		recommendLine.setViewPager(recommendPager);
		bindTouchListener(recommendPager);
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		// Flag 2 sends the current user count as the offset and makes showUsers append.
		presenter.loadUsers(buildParams(2), 2);
	}

	// 头部四个文本的点击事件
	@Override
	public void onClick(View v) {
		// Each label moves its pager to a fixed page and swaps the two label colors. Nothing
		// happens when the pager has at most one child or is already on that page.
		switch (v.getId()) {
		case R.id.square_head_text_model:
			if (modelPager.getChildCount() > 1
					&& modelPager.getCurrentItem() != 0) {
				modelPager.setCurrentItem(0);
				stylistText.setTextColor(getResources().getColor(
						R.color.color_text_recommend_normal));
				modelText.setTextColor(getResources().getColor(
						R.color.color_text_recommend_select));
			}
			break;
		case R.id.square_head_text_stylist:
			if (modelPager.getChildCount() > 1
					&& modelPager.getCurrentItem() != 1) {
				modelPager.setCurrentItem(1);
				stylistText.setTextColor(getResources().getColor(
						R.color.color_text_recommend_select));
				modelText.setTextColor(getResources().getColor(
						R.color.color_text_recommend_normal));
			}
			break;
		case R.id.square_head_text_genius:
			if (geniusPager.getChildCount() > 1
					&& geniusPager.getCurrentItem() != 0) {
				geniusPager.setCurrentItem(0);
				wellworkText.setTextColor(getResources().getColor(
						R.color.color_text_recommend_normal));
				geniusText.setTextColor(getResources().getColor(
						R.color.color_text_recommend_select));
			}
			break;
		case R.id.square_head_text_wellwork:
			if (geniusPager.getChildCount() > 1
					&& geniusPager.getCurrentItem() != 1) {
				geniusPager.setCurrentItem(1);
				wellworkText.setTextColor(getResources().getColor(
						R.color.color_text_recommend_select));
				geniusText.setTextColor(getResources().getColor(
						R.color.color_text_recommend_normal));
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A null intent is ignored, so a chooser closed without a result leaves the city
		// unchanged.
		if (data != null) {
			switch (requestCode) {
			// 选择城市返回结果
			case 0:
				String cityName = data.getStringExtra("cityName");
				// An empty name clears the city, and later requests carry no area. Any other name
				// is stored with its cityId, which defaults to 0.
				if (cityName.equals("")) {
					city = null;
					preferences.putString2("currcity", (String) null);
					preferences.putInt2("currCityId", 0);
				} else {
					city = new CityBean();
					city.setAreaName(cityName);
					int cityId = data.getIntExtra("cityId", 0);
					city.set_id(cityId);
					preferences.putString2("currcity", cityName);
					preferences.putInt2("currCityId", cityId);
				}
				cityText.setText(cityName);
				// Flag 0 reloads from the first page so the list matches the new city.
				presenter.loadUsers(buildParams(0), 0);
				break;

			default:
				break;
			}
		}
	}

	@Override
	public void setLoading(boolean pullUp) {

		// The boolean becomes the load-more footer state, true to SUCCEED and false to FAIL.
		if (pullUp) {
			refreshLayout.setLoadMoreState(PullToRefreshLayout.SUCCEED);
		} else {
			refreshLayout.setLoadMoreState(PullToRefreshLayout.FAIL);
		}
	}

	@Override
	public void setRefreshing(boolean pullDown) {

		// The boolean becomes the pull-down header state, true to SUCCEED and false to FAIL.
		if (pullDown) {
			refreshLayout.setRefreshState(PullToRefreshLayout.SUCCEED);
		} else {
			refreshLayout.setRefreshState(PullToRefreshLayout.FAIL);
		}
	}

	@Override
	public void hideLoading() {
		hideLoadingView();
	}

	@Override
	public void showEmpty() {
		showEmptyView();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Cancelling the pending tick stops auto-scroll while the fragment is hidden.
		bannerHandler.removeMessages(0);
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.e("MainFragment", "onResume->curritem" + bannerPager.getCurrentItem());
		// Before showBanners runs, the current item is still 0, so auto-scroll starts only after
		// banners exist. onPause has already removed any tick, so this does not add a second one.
		if (bannerPager.getCurrentItem() != 0) {
			bannerHandler.sendEmptyMessageDelayed(0, bannerDelayMillis);
		}
	}

}
