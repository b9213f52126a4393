/*
 * A publish entry screen whose three tap targets each get their own listener class, which receives
 * this activity: a cancel icon, a requirement area and a skill area. click is left empty, so these
 * listeners carry all the behaviour. The activity is kept in GlobalApplication's activity list
 * from initView until onDestroy.
 */
package com.pellemex.zuzuapp.content.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;

public class MainPublish extends BaseActivity {
	@ViewInject(R.id.main_publish_requirement)
	private LinearLayout requirementLayout;
	@ViewInject(R.id.main_publish_cancer)
	private ImageView cancelImage;
	@ViewInject(R.id.main_publish_skill)
	private LinearLayout skillLayout;

	@Override
	protected int getLayoutId() {
		return R.layout.layout_mainactivity_publish;
	}

	@Override
	protected void initView() {
		GlobalApplication.getInstance().addActivity(this);

	}

	@Override
	protected void initListener() {
		cancelImage.setOnClickListener(new FinishClickListener(this));
		requirementLayout.setOnClickListener(new PublishDemandClickListener(this));
		skillLayout.setOnClickListener(new PublishSkillClickListener(this));
	}

	
	@Override
	public void click(View view) {
	}

	@Override
	protected void loadData() {
	}
	@Override
	protected void onDestroy() {
		// The entry is removed by class, matching the instance that was added in initView.
		GlobalApplication.getInstance().removeActivity(this.getClass());
		super.onDestroy();
	}

}
