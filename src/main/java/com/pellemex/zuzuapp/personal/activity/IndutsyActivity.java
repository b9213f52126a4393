/*
 * Shows the sub-industries under the parent industry passed in the "fatherPosition" extra and
 * returns the one the user taps. If that extra is missing or empty, a toast is shown and the list
 * stays empty. The activity registers with the application-wide activity list when created and
 * removes its class from it in onDestroy.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.utils.AppDataCache;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.main.adapter.VocationAdapter;

public class IndutsyActivity extends BaseActivity implements AdapterView.OnItemClickListener{

	@ViewInject(R.id.lv_vocation)
	private ListView vocationList;
	private String fatherPosition;
	/**
	 * 所有的子职业
	 */
	private String[] vocations;
	

	@Override
	protected int getLayoutId() {
		return R.layout.layout_c_industy_activity;
	}

	@Override
	protected void initView() {
		    GlobalApplication.getInstance().addActivity(this);
			fatherPosition = getIntent().getStringExtra("fatherPosition");
			if(TextUtils.isEmpty(fatherPosition)){
				ToastUtils.show(getApplicationContext(), "职业信息异常");
			}else{
			  // The names shown by the adapter come from this array, so a list position matches an
			  // index into vocations.
			  vocations = AppDataCache.getSubIndustries(fatherPosition);
			  VocationAdapter adapter = new VocationAdapter(this, vocations);
			  vocationList.setAdapter(adapter);
			  vocationList.setOnItemClickListener(this);
			}
	}

	@Override
	protected void initListener() {
		
	}

	@Override
	protected void loadData() {
	}
	@Override
	protected void onDestroy() {
		GlobalApplication.getInstance().removeActivity(getClass());
		super.onDestroy();
	}

	@Override
	public void click(View view) {
		
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Log.i("TAG", "industy点击了");
		Intent intent = new Intent();
		// Returns the chosen name to the caller under the extra key "vocationvlue" with RESULT_OK,
		// then closes.
		intent.putExtra("vocationvlue", vocations[position]);
		setResult(RESULT_OK, intent);
		this.finish();
	}

	
}
