/*
 * Shows a list of skill labels fetched from the server and passes a later choice back to its
 * caller. loadData shows the loading dialog and sends a GET request. The LabelListCallback
 * handling the reply is given this activity. The back view closes the screen through
 * LabelSelectCloseListener.
 */
package com.pellemex.zuzuapp.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.main.domain.FirstLabelBean;

import java.util.List;

public class NLabelSelectActivity extends BaseActivity {
	@ViewInject(R.id.selectlabel_view_back)
	private LinearLayout backView;
	@ViewInject(R.id.labelselect_lv)
	ListView listView;
	List<FirstLabelBean> labels;

	private void loadLabels() {
		loadingDialog.showLoading();
		httpUtils.send(HttpRequest.HttpMethod.GET, "https://www.rental.example/skill/getSkills",
				new LabelListCallback(this));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_nlabelselect_activity;
	}

	@Override
	protected void initView() {

	}

	@Override
	protected void initListener() {
		backView.setOnClickListener(new LabelSelectCloseListener(this));
	}

	@Override
	public void click(View view) {

	}

	@Override
	protected void loadData() {
		loadLabels();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 69 is handled. A non-null result Intent is returned to this activity's
		// caller as RESULT_OK and the screen closes. A null Intent, or any other code, leaves the
		// screen open.
		switch (requestCode) {
		case 69:
			if (data != null) {
				setResult(RESULT_OK, data);
				finish();
			}
			break;

		default:
			break;
		}
	}

}
