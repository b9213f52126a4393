/*
 * Holds and binds the views of a voice-message row in the chat report list: the reporter's avatar
 * and the clip length.
 */
package com.pellemex.zuzuapp.chat.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMVoiceMessageBody;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.chat.domain.ChatReportBean;

class ReportVoiceHolder {
	final ChatReportAdapter adapter;

	private ImageView avatarView;
	CheckBox checkBox;

	private TextView lengthView;

	public ReportVoiceHolder(ChatReportAdapter reportAdapter,View view) {
		this.adapter = reportAdapter;
		avatarView = (ImageView) view
				.findViewById(R.id.report_item_voice_avatar);
		checkBox = (CheckBox) view.findViewById(R.id.report_item_voice_cb);
		lengthView = (TextView) view
				.findViewById(R.id.report_item_voice_text_lenght);
	}

	public void bind(final ChatReportBean report) {

		com.bumptech.glide.Glide.with(adapter.context).load(report.getAvatar())
				.error(R.drawable.ease_default_avatar).into(avatarView);
		EMVoiceMessageBody voiceBody = (EMVoiceMessageBody) report.getMessage()
				.getBody();
		// A positive length is shown with a double-quote mark after it, so 5 gives 5". Otherwise
		// the view turns INVISIBLE, which keeps its space in the layout, unlike GONE.
		if (voiceBody.getLength() > 0) {
			lengthView.setText(voiceBody.getLength() + "\"");
			lengthView.setVisibility(View.VISIBLE);
		} else {
			lengthView.setVisibility(View.INVISIBLE);
		}

	}

}
