/*
 * Lets the user pick a sex and starts the birthday step with it, or skip through the top bar's
 * operation text. The activity is registered in the application-wide activity list while it is
 * alive.
 */
package com.pellemex.zuzuapp.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;

public class MyGender extends BaseActivity {
	@ViewInject(R.id.topview_text_operation)
	private TextView skipText;

	@Override
	protected int getLayoutId() {
		return R.layout.layout_main_mygender;
	}

	@Override
	protected void initView() {
		GlobalApplication.getInstance().addActivity(MyGender.this);
		skipText.setVisibility(View.VISIBLE);
		skipText.setText("跳过");
	}

	@Override
	protected void initListener() {
		skipText.setOnClickListener(new GenderHomeClickListener(this));
	}

	@Override
	public void click(View view) {
		// Boy sends gender 2 and girl sends gender 1, the same codes MyBirthday maps back to the
		// boy and girl pictures. Any other view id is ignored.
		switch (view.getId()) {
		case R.id.iv_mygender_boy:// 男
			startActivity(new Intent(this, MyBirthday.class).putExtra("gender",
					2));
			break;

		case R.id.iv_mygender_girl:// 女
			startActivity(new Intent(this, MyBirthday.class).putExtra("gender",
					1));
			break;

		default:
			break;
		}
	}

	@Override
	protected void loadData() {

	}
	@Override
	protected void onDestroy() {
		GlobalApplication.getInstance().removeActivity(MyGender.this.getClass());
		super.onDestroy();
	}

}
