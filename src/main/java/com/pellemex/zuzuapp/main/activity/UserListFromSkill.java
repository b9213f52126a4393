/*
 * Shows a pull-to-refresh list of users for one skill, taking the skill id, title and list type
 * from the starting intent. Every load goes through loadUsers, which picks the endpoint and
 * parameters. It then passes the reply to SkillUserListCallback with the same mode, and that
 * callback closes the matching indicator and fills the users list the adapter shares.
 */
package com.pellemex.zuzuapp.main.activity;

import android.view.View;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.common.view.PullRefreshListener;
import com.pellemex.zuzuapp.common.view.PullToRefreshLayout;
import com.pellemex.zuzuapp.common.view.PullableListView;
import com.pellemex.zuzuapp.common.view.TopView;
import com.pellemex.zuzuapp.main.adapter.SkillUserAdapter;
import com.pellemex.zuzuapp.main.bean.SkillUserBean;

import java.util.ArrayList;
import java.util.List;

/**
 *  查看技能下的用户列表
 */
public class UserListFromSkill extends BaseActivity implements PullRefreshListener {

	@ViewInject(R.id.skilluserlist_view_topview) 
	private TopView topView;
	@ViewInject(R.id.skilluserlist_view_lv) 
	private PullableListView listView;
	List<SkillUserBean> users;
	SkillUserAdapter adapter;
	@ViewInject(R.id.skilluserlist_view_refresh) 
	PullToRefreshLayout refreshLayout;
	String TAG = "UserListFromSkill";
	/**
	 * Read from the skillId extra, or -1 when absent, and sent as text in every request.
	 */
	private int skillId;
	private String skillName;
	/**
	 * A value of 1 selects the second endpoint with a state parameter. Any other value, including
	 * the default 0, uses the first endpoint with a type parameter.
	 */
	private int type;

	@Override
	public void click(View view) {		
	}

	@Override
	protected int getLayoutId() {

		return R.layout.main_activity_userlistfromskill;
	}

	@Override
	protected void initView() {
		skillId = getIntent().getIntExtra("skillId", -1);
		skillName = getIntent().getStringExtra("skillName");
		type = getIntent().getIntExtra("type", 0);
		topView.setTitle(skillName);
		// The list must exist before the adapter is built on it, because the callback changes this
		// same list and then notifies the adapter.
		users = new ArrayList<>();
		adapter = new SkillUserAdapter(UserListFromSkill.this, users);
		listView.setAdapter(adapter);
	}

	@Override
	protected void initListener() {
		refreshLayout.setOnRefreshListener(this);
		
		listView.setOnItemClickListener(new SkillUserItemClickListener(this));
	}

	@Override
	protected void loadData() {
		loadUsers(0);
	}
	
	
	// mode: 0 first load, 1 pull-down refresh, 2 load more
	private void loadUsers(int mode) {
		RequestParams params = new RequestParams();
		String url = "https://www.rental.example/home/skillsClassLists";
		if(type == 1){
			url = "https://www.rental.example/home/starUserLists";
			params.addBodyParameter("state", skillId + "");
		}
		else{
			params.addBodyParameter("type", skillId + "");
		}
		if(mode == 2){
			// Load more sends the number of users already held as the offset, so twenty rows give
			// from=20. A refresh and the first load send no offset.
			params.addBodyParameter("from", users.size() + "");
		}
		// Only the first load shows the overlay, which matches the callback hiding it only in mode
		// 0. Refresh and load more rely on the layout's own indicators.
		if(mode == 0){
			showLoading();
		}
		httpUtils.send(HttpMethod.POST, url, params, new SkillUserListCallback(this, mode));
	}
	
	

	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		loadUsers(1);
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		loadUsers(2);
	}
}
