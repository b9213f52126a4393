/*
 * One step of a profile setup flow. It shows a head picture and a sex label chosen from the
 * "gender" extra, and offers next, skip and a birthday picker. Each of those is handled by a
 * listener that is given this activity. The activity adds itself to the application-wide activity
 * list in initView and removes its class from that list on destroy.
 */
package com.pellemex.zuzuapp.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;

public class MyBirthday extends BaseActivity {
	@ViewInject(R.id.mybirthday_next)
	private TextView nextText;
	@ViewInject(R.id.topview_text_operation)
	private TextView skipText;
	@ViewInject(R.id.mybirthday_birthday)
	TextView birthdayText;
	@ViewInject(R.id.mybirthday_sex)
	private TextView sexText;
	@ViewInject(R.id.mybirthday_head)
	private ImageView headImage;

	private void updateGender() {
		// Gender 1 picks the girl head and 女, and 2 picks the boy head and 男. A value of 0, which
		// is the default when the extra is absent, or any other value keeps the layout's own image
		// and text.
		int gender = getIntent().getIntExtra("gender", 0);

		switch (gender) {
		case 1:
			headImage.setImageDrawable(getResources().getDrawable(
					R.drawable.main_girlhead_false));
			sexText.setText("女");
			break;
		case 2:
			headImage.setImageDrawable(getResources().getDrawable(
					R.drawable.main_boyhead_false));
			sexText.setText("男");
			break;
		}

	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_main_mybirthday;
	}

	@Override
	protected void initView() {
		GlobalApplication.getInstance().addActivity(MyBirthday.this);

		skipText.setVisibility(View.VISIBLE);
		skipText.setText("跳过");
	}

	@Override
	protected void initListener() {
		nextText.setOnClickListener(new BirthdayNextClickListener(this));
		skipText.setOnClickListener(new BirthdayHomeClickListener(this));
		birthdayText.setOnClickListener(new BirthdayPickerClickListener(this));
	}

	@Override
	public void click(View view) {

	}

	@Override
	protected void loadData() {
		updateGender();
	}
	@Override
	protected void onDestroy() {
		GlobalApplication.getInstance().removeActivity(MyBirthday.this.getClass());
		super.onDestroy();
	}

}
