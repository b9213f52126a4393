/*
 * Holds and binds the views of a text-message row in the chat report list: the reporter's avatar,
 * loaded with Glide, and the message text with emoji rendered.
 */
package com.pellemex.zuzuapp.chat.adapter;

import android.text.Spannable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.chat.domain.ChatReportBean;

class ReportTextHolder {
	final ChatReportAdapter adapter;

	public ReportTextHolder(final ChatReportAdapter adapter,View view) {
		this.adapter = adapter;
		avatarView = (ImageView) view
				.findViewById(R.id.report_item_img_avatar);
		contentView = (TextView) view
				.findViewById(R.id.report_item_text_content);
		 checkBox = (CheckBox) view.findViewById(R.id.report_item_cb);
	}

	public void bind(final ChatReportBean report) {
		// 设置头像
		com.bumptech.glide.Glide.with(adapter.context).load(report.getAvatar())
				.error(R.drawable.ease_default_avatar).into(avatarView);

		// This assumes a text body; a different body type fails the cast.
		EMTextMessageBody body = (EMTextMessageBody) report.getMessage()
				.getBody();
		// getSmiledText turns emoji markers in the text into spans, and the SPANNABLE buffer type
		// keeps them as spans in the TextView.
		Spannable span = EaseSmileUtils.getSmiledText(adapter.context,
				body.getMessage());
		contentView.setText(span, TextView.BufferType.SPANNABLE);

	}

	private TextView contentView;
	private ImageView avatarView;
	CheckBox checkBox;
}
