/*
 * Weight step of the setup flow. It shows a body picture chosen from the "gender" extra, and on
 * next it shows a toast and opens the main screen. It is in the application-wide activity list
 * while alive. Its touch listener branches do nothing and return false, and nothing in this class
 * registers that listener.
 */
package com.pellemex.zuzuapp.main.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.main.MainActivity;

public class MyWeight extends BaseActivity implements View.OnTouchListener {
	@ViewInject(R.id.myweight_body)
	private ImageView bodyImage;

	private void updateBody() {
		// Same mapping as the height step: 1 shows the girl body, 2 shows the boy body, and any
		// other value keeps the layout image.
		int gender = getIntent().getIntExtra("gender", 0);
		switch (gender) {
		case 1:
			bodyImage.setImageDrawable(getResources().getDrawable(
					R.drawable.main_girl));
			break;
		case 2:
			bodyImage.setImageDrawable(getResources().getDrawable(
					R.drawable.main_boy));
			break;

		default:
			break;
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_myweight;
	}

	@Override
	protected void initView() {
		GlobalApplication.getInstance().addActivity(MyWeight.this);
	}

	@Override
	protected void initListener() {

	}

	@Override
	public void click(View view) {
		switch (view.getId()) {
		case R.id.myweight_next:
			ToastUtils.show(this, "点击进入主界面");
			// Only the main screen is started. This activity is not finished here and stays in the
			// back stack.
			startActivity(new Intent(this, MainActivity.class));
			break;

		default:
			break;
		}
	}

	@Override
	protected void loadData() {
		updateBody();
	}
	@Override
	protected void onDestroy() {
		GlobalApplication.getInstance().removeActivity(MyWeight.this.getClass());
		super.onDestroy();
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		switch (motionEvent.getAction()) {
		case MotionEvent.ACTION_DOWN:
			break;

		case MotionEvent.ACTION_UP:
			break;

		default:
			break;
		}
		return false;
	}

}
