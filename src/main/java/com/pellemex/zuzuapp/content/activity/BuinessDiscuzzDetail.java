/*
 * Shows the comments about one user, fetched with a single GET using the user id from the "jId"
 * extra. initView creates the empty comment and impression lists and inflates a header layout
 * containing a grid, which is placed above the list. loadData shows the loading dialog and issues
 * the request, whose callback is given this activity.
 */
package com.pellemex.zuzuapp.content.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.content.adapter.ImpressAdapter;
import com.pellemex.zuzuapp.content.domain.BuinessBean;
import com.pellemex.zuzuapp.content.domain.ImpressBean;

import java.util.ArrayList;
import java.util.List;

public class BuinessDiscuzzDetail extends BaseActivity{
	
	private String userId;
	@ViewInject(R.id.lv_impress)
	ListView impressList;
	List<ImpressBean> impresses;
	List<BuinessBean> buinesses;
	ImpressAdapter impressAdapter;
	GridView impressGrid;
	
	/**
	 * Requests all of the user's comments at once, with no offset or page parameter in the URL.
	 */
	private void loadUserComments() {
		loadingDialog.showLoading();
		
		httpUtils.send(HttpRequest.HttpMethod.GET, "https://www.rentapp.example/saleComment/getCommentByUserId/" + userId,
				new BuinessDetailInitCallback(this));

	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_buiness_discuzz_activity;
	}

	@Override
	protected void initView() {
		userId = getIntent().getStringExtra("jId");
		buinesses = new ArrayList<BuinessBean>();
		impresses = new ArrayList<ImpressBean>();
		// The header is inflated without a parent because the ListView attaches it itself in
		// addHeaderView.
		View view = LayoutInflater.from(this).inflate(R.layout.layout_comment_head, null);
		// The grid reference is kept in a field so that it can still be reached once the header
		// belongs to the list.
		impressGrid = (GridView) view.findViewById(R.id.gv_impress);
		impressList.addHeaderView(view);
	}

	@Override
	protected void initListener() {
		
	}

	@Override
	public void click(View v) {
		
	}

	@Override
	protected void loadData() {
		loadUserComments();

	}
	




	
}
