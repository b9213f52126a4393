/*
 * A form with a content field and a commit button. The commit is handled entirely by
 * SkillDetailClickListener, which receives this activity. The other hooks are empty, and
 * contentEdit is package-visible, unlike the button.
 */
package com.pellemex.zuzuapp.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;

public class SkillDetailActivity extends BaseActivity {
	@ViewInject(R.id.et_skill_content)
	EditText contentEdit;
	@ViewInject(R.id.btn_commit)
	private Button commitButton;

	@Override
	protected int getLayoutId() {
		return R.layout.layout_n_skill_detail_activity;
	}

	@Override
	protected void initView() {
	}

	@Override
	protected void initListener() {
		commitButton.setOnClickListener(new SkillDetailClickListener(this));
	}

	@Override
	public void click(View view) {

	}

	@Override
	protected void loadData() {
	}
}
