/*
 * Screen with a skill text field and a commit button. The skill id comes from the sid intent
 * extra, or -1 when absent. Commit clicks go to SpecilSkillClickListener, which receives this
 * activity and can read its package-private skillContent and skillId.
 */
package com.pellemex.zuzuapp.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;

public class SpecilSkillActivity extends BaseActivity{
	
	@ViewInject(R.id.et_skill_content)EditText skillContent;
	@ViewInject(R.id.btn_commit)private Button commitButton;
	int skillId = -1;
	
	@Override
	protected int getLayoutId() {
		return  R.layout.layout_specil_skill_acitivyi;
	}

	@Override
	protected void initView() {
		skillId = getIntent().getIntExtra("sid", -1);
	}

	@Override
	protected void initListener() {
		commitButton.setOnClickListener(new SpecilSkillClickListener(this));
	}

	@Override
	public void click(View view) {
	}

	@Override
	protected void loadData() {
	}
	
}
