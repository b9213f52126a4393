/*
 * Lets the user pick one of three options, each marked by a check image, and returns the pick to
 * the caller as the "backstate" extra. loadData shows the check for the incoming "state" extra. A
 * tap on a row calls changes, which toggles that option, clears the others and sets the result,
 * and click then closes the screen.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;

public class NoteShow extends BaseActivity {

	/**
	 * 选中
	 */
	@ViewInject(R.id.noteshow_true_one)
	private ImageView one;
	/**
	 * 选中
	 */
	@ViewInject(R.id.noteshow_true_two)
	private ImageView two;
	/**
	 * 选中
	 */
	@ViewInject(R.id.noteshow_true_three)
	private ImageView three;
	/**
	 * One flag per option; after changes at most one is true. They start all false whatever the
	 * incoming state is.
	 */
	private boolean[] booleans = new boolean[3];

	/**
	 * Toggles option p and clears the rest. If p was already set it is cleared, so the result
	 * carries no "backstate" extra; e.g. p=1 with {false,true,false} gives all false and a bare
	 * RESULT_OK.
	 */
	private void changes(int p) {
		for (int i = 0; i < booleans.length; i++) {
			if (i == p) {
				booleans[i] = !booleans[i];
			} else {
				booleans[i] = false;
			}
		}
		Intent intent = new Intent();
		if (booleans[0]) {
			one.setVisibility(View.VISIBLE);
			intent.putExtra("backstate", 0);
		} else {
			one.setVisibility(View.GONE);
		}
		if (booleans[1]) {
			two.setVisibility(View.VISIBLE);
			intent.putExtra("backstate", 1);
		} else {
			two.setVisibility(View.GONE);
		}

		if (booleans[2]) {
			three.setVisibility(View.VISIBLE);
			intent.putExtra("backstate", 2);
		} else {
			three.setVisibility(View.GONE);
		}
		setResult(RESULT_OK, intent);

	}

	@Override
	public void click(View v) {
		switch (v.getId()) {
		case R.id.noteshow_rl_one:
			changes(0);
			break;
		case R.id.noteshow_rl_two:
			changes(1);
			break;
		case R.id.noteshow_rl_three:
			changes(2);
			break;
		}
		// Runs for every click, including ids not listed in the switch.
		finish();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_personal_noteshow;
	}

	@Override
	protected void initView() {
		GlobalApplication.getInstance().addActivity(this);

	}

	@Override
	protected void initListener() {

	}

	@Override
	protected void loadData() {
		// Defaults to 0, so a missing extra shows the first check.
		int state = getIntent().getIntExtra("state", 0);
		switch (state) {
		case 0:
			one.setVisibility(View.VISIBLE);
			break;
		case 1:
			two.setVisibility(View.VISIBLE);
			break;
		case 2:
			three.setVisibility(View.VISIBLE);
			break;
		}
	}

	@Override
	protected void onDestroy() {
		GlobalApplication.getInstance().removeActivity(this.getClass());
		super.onDestroy();
	}
}
