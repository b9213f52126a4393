/*
 * Height step of the setup flow. It shows a body picture chosen by gender and a height scroll
 * strip, and passes the gender on to the weight step. Scroll handling is split. onTouch posts the
 * lifted view to a HeightScrollHandler. loadData adds a global layout listener on the height
 * image. Both helpers are built with this activity, whose fields are package-visible.
 */
package com.pellemex.zuzuapp.main.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;

public class MyHeight extends BaseActivity implements View.OnTouchListener {
	@ViewInject(R.id.topview_text_operation)
	private TextView skipText;
	@ViewInject(R.id.myheight_body)
	private ImageView bodyImage;
	int scrollPosition;
	@ViewInject(R.id.tv_set_height)
	TextView heightText;
	@ViewInject(R.id.iv_set_height)
	ImageView heightImage;
	@ViewInject(R.id.sv_set_height)
	ScrollView heightScrollView;
	Handler handler = new HeightScrollHandler(this);

	private void updateBody() {
		// Gender 1 shows the girl body and 2 shows the boy body. Any other value keeps the
		// layout's image.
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
		return R.layout.layout_main_myheight;
	}

	@Override
	protected void initView() {
		GlobalApplication.getInstance().addActivity(MyHeight.this);
		skipText.setVisibility(View.VISIBLE);
		skipText.setText("跳过");
		updateBody();
		heightScrollView.setOnTouchListener(this);
	}

	@Override
	protected void initListener() {
		skipText.setOnClickListener(new HeightHomeClickListener(this));
	}

	@Override
	public void click(View view) {
		switch (view.getId()) {
		case R.id.myheight_next:
			// The incoming gender, 0 when absent, is forwarded unchanged so that the weight step
			// can show the same body.
			startActivity(new Intent(this, MyWeight.class).putExtra("gender",
					getIntent().getIntExtra("gender", 0)));
			break;

		default:
			break;
		}
	}

	@Override
	protected void loadData() {
		// HeightLayoutListener is given this activity and is called on each global layout pass of
		// the image's view tree.
		heightImage.getViewTreeObserver().addOnGlobalLayoutListener(
				new HeightLayoutListener(this));
	}
	@Override
	protected void onDestroy() {
		GlobalApplication.getInstance().removeActivity(MyHeight.this.getClass());
		super.onDestroy();
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		switch (motionEvent.getAction()) {
		case MotionEvent.ACTION_DOWN:
			break;

		case MotionEvent.ACTION_UP:
			// When the finger lifts, a message whose what is -641 and whose obj is the touched
			// view goes to the handler with zero delay. It is therefore handled after the current
			// touch event finishes.
			handler.sendMessageDelayed(handler.obtainMessage(-641, view), 0);
			break;

		default:
			break;
		}
		// Returning false leaves the event unconsumed, so the ScrollView still handles its own
		// scrolling.
		return false;
	}

}
