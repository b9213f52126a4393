/*
 * Screen for entering a new skill label: the layout supplies an input field and a save button, and
 * saving is handed to SkillSaveClickListener, which receives this activity.
 */
package com.pellemex.zuzuapp.content.paycenter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;

/**
 * 添加技能标签
 */
public class LabelAddActivity extends BaseActivity {

	// 保存按钮
	@ViewInject(R.id.btn_commit)
	private Button commitButton;

	// 输入技能
	@ViewInject(R.id.et_skill_content)
	EditText skillEditText;

	@Override
	protected int getLayoutId() {
		return R.layout.layout_addlabel_acitity;
	}

	@Override
	protected void initView() {

	}

	@Override
	protected void initListener() {
		// Wired here rather than through click, which is left empty.
		commitButton.setOnClickListener(new SkillSaveClickListener(this));
	}

	@Override
	public void click(View v) {

	}

	@Override
	protected void loadData() {

	}

}
