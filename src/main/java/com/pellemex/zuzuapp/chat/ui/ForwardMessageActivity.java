/*
 * Reuses the contact picker to forward a message. onCreate keeps the id from "forward_msg_id", and
 * picking a row opens a confirmation dialog naming the contact. Unlike the parent, it keeps the
 * pick in targetUser for ForwardDialogListener instead of returning a username.
 */
package com.pellemex.zuzuapp.chat.ui;

import android.os.Bundle;

import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.widget.EaseAlertDialog;
import com.weiyao.zuzuapp.R;

/**
 * 转发消息页面
 * 
 */
public class ForwardMessageActivity extends PickContactNoCheckboxActivity {
	String forwardMsgId;
	EaseUser targetUser;

	/*
	 * （非 Javadoc）
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		forwardMsgId = getIntent().getStringExtra("forward_msg_id");
	}

	/*
	 * （非 Javadoc）com.pellemex.zuzuapp.chat.ui.PickContactNoCheckboxActivity
	 * #onContactSelected(int)
	 */
	@Override
	protected void onContactSelected(int position) {
		targetUser = adapter.getItem(position);
		EaseAlertDialog dialog = new EaseAlertDialog(this, null,
				getString(R.string.confirm_forward_to, targetUser.getNick()),
				null, new ForwardDialogListener(this), true);
		dialog.show();
	}

}
