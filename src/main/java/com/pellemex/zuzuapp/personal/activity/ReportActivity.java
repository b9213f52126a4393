/*
 * Lets the signed-in user file a complaint against another user. initView reads the target user id
 * and an optional lease id from the launching intent, and loadData posts a request for the
 * complaint reason codes. submitComplaint then validates the chosen reason and typed text and
 * posts them with the session token header. The adapter's checked position indexes the code array
 * passed in, so the two must line up by position.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.utils.ToastUtils;
import com.pellemex.zuzuapp.personal.adapter.ReportAdapter;

public class ReportActivity extends BaseActivity {

	private int beComplainUserId;
	private int leaseId; // 违规订单
	private boolean[] selectedFlags = new boolean[5];
	int maxDescLength = 200;

	@ViewInject(R.id.report_lv)
	ListView reportListView;

	@ViewInject(R.id.et_iwant_report)
	private EditText contentEdit;

	@ViewInject(R.id.tv_report_no)
	TextView reportNoText;

	@ViewInject(R.id.btn_report)
	private Button submitButton;

	ReportAdapter reasonAdapter;

	int[] reasonCodes;

    /**
     * 上传举报信息到服务器
     */
	void submitComplaint(final int[] arrCode) {
		// 处理投诉内容
		String content = contentEdit.getText().toString();

		// 0 means no reason was chosen. It stays 0 when the adapter is missing or nothing is
		// checked (position -1), which blocks submission below. For example, checked position 2
		// sends arrCode[2].
		int reason = 0;
		if (reasonAdapter != null && reasonAdapter.getCheckedPosition() != -1) {
			reason = arrCode[reasonAdapter.getCheckedPosition()];
		}

		// Without a token the method returns silently, with no toast.
		if (GlobalApplication.getInstance().getToken() != null) {
			if (reason == 0) {
				ToastUtils.show(ReportActivity.this, "请选择一个违规条目");
			} else if (TextUtils.isEmpty(content)) {
				ToastUtils.show(ReportActivity.this, "请填我要投诉TA的原因");
			} else {
				showLoadingDialog();

				com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
				params.addHeader("x-header-zuzu-token", GlobalApplication
						.getInstance().getToken());
				params.addBodyParameter("beComplainUser", beComplainUserId
						+ "");
				if (reason != 0) {
					params.addBodyParameter("reason", reason + "");
				}
				if (!TextUtils.isEmpty(content)) {
					params.addBodyParameter("descript", content);
				}
				// -1 is the intent default when no lease id was passed, so leaseId is only sent
				// when the caller supplied one.
				if (leaseId != -1) {
					params.addBodyParameter("leaseId", leaseId + "");
				}
				Log.e("TAG", "reason" + reason + "-->" + "beComplainUser"
						+ beComplainUserId + "-->" + "descript" + content);
				httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.app-server.example/complain/add",
						params, new ReportSubmitCallback(this));
			}
		}
	}

    /**
     * 加载举报类型
     */
	private void loadComplainCodes() {
        httpUtils.send( HttpRequest.HttpMethod.POST, "https://www.app-server.example/codes/getComplain", new ReportListCallback(this));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_report_activity;
	}

	@Override
	protected void initView() {
		GlobalApplication.getInstance().addActivity(this);
		// Defaults to -1 when the extra is missing; unlike leaseId, it is always sent as
		// beComplainUser.
		beComplainUserId = getIntent().getIntExtra("userID", -1);
		leaseId = getIntent().getIntExtra("leaseId", -1);
	}

	@Override
	protected void initListener() {
		contentEdit.addTextChangedListener(new ReportTextWatcher( ReportActivity.this ));
		submitButton.setOnClickListener(new ReportClickListener(ReportActivity.this));
	}

	@Override
	public void click(View v) {

	}

	@Override
	protected void loadData() {
		loadComplainCodes();
	}

	@Override
	protected void onDestroy() {
		// Removes this screen from the application's activity list, pairing with addActivity in
		// initView.
		GlobalApplication.getInstance().removeActivity(this.getClass());
		super.onDestroy();
	}

}
