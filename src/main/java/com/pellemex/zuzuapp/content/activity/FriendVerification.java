/*
 * Sends a friend request for the user id passed in the "userId" extra, with an optional message of
 * at most 15 characters. The activity adds itself to GlobalApplication's list in initView and
 * removes itself in onDestroy. The response is handled by FriendRequestCallback.
 */
package com.pellemex.zuzuapp.content.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.BaseActivity;
import com.pellemex.zuzuapp.GlobalApplication;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

public class FriendVerification extends BaseActivity {
	@ViewInject(R.id.et_verification_message)
	private EditText messageEdit;
	private int friendId;

	private void sendFriendRequest() {
		showLoading();
		RequestParams params = new RequestParams();
		params.addHeader("x-header-zuzu-token", GlobalApplication
				.getInstance().getToken());
		params.addBodyParameter("friendid", friendId + "");
		// An empty message is left out of the request altogether rather than sent as an empty
		// value.
		if (!TextUtils.isEmpty(messageEdit.getText().toString())) {
			params.addBodyParameter("friendname", messageEdit.getText()
					.toString());
		}
		httpUtils.send(HttpMethod.POST, "https://api.rental-app.example/friend/apply", params,
				new FriendRequestCallback(this));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_content_verification;
	}

	@Override
	protected void initView() {
		GlobalApplication.getInstance().addActivity(this);
		// -1 when the extra is absent; this value is sent unchanged as friendid.
		friendId = getIntent().getIntExtra("userId", -1);
	}

	@Override
	protected void initListener() {
	}

	@Override
	public void click(View view) {
		switch (view.getId()) {
		case R.id.bt_send:
			// length() counts UTF-16 units, so 15 Chinese characters pass and 16 do not; an empty
			// message also passes.
			if (messageEdit.getText().toString().length() <= 15) {
				sendFriendRequest();
			} else {
				ToastUtils.show(this, "不能超过15个字");
			}
			break;
		}
	}

	@Override
	protected void loadData() {
	}
	@Override
	protected void onDestroy() {
		GlobalApplication.getInstance().removeActivity(this.getClass());
		super.onDestroy();
	}
}
