/*
 * Holds and binds the views of an image-message row in the chat report list. bind loads the
 * reporter's avatar and shows a default image. Once the thumbnail is no longer downloading or
 * pending, it passes a local thumbnail path to ChatReportAdapter.loadImageMessage.
 */
package com.pellemex.zuzuapp.chat.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.hyphenate.chat.EMFileMessageBody.EMDownloadStatus;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.easeui.utils.EaseImageUtils;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.chat.domain.ChatReportBean;

import java.io.File;

class ReportImageHolder {
	public ReportImageHolder(ChatReportAdapter adapter,View convertView) {
		this.adapter = adapter;
		avatarView = (ImageView) convertView
				.findViewById(R.id.report_item_image_avatar);
		imageView = ((ImageView) convertView
				.findViewById(R.id.report_item_image_img));
		checkBox = (CheckBox) convertView.findViewById(R.id.report_item_image_cb);
	}

	final ChatReportAdapter adapter;

	public void bind(final ChatReportBean report) {

		com.bumptech.glide.Glide.with(adapter.context).load(report.getAvatar())
				.error(R.drawable.ease_default_avatar).into(avatarView);

		// The message body must be an EMImageMessageBody; any other body type throws
		// ClassCastException here.
		EMImageMessageBody imageBody = (EMImageMessageBody) report.getMessage()
				.getBody();
		if (imageBody.thumbnailDownloadStatus() == EMDownloadStatus.DOWNLOADING
				|| imageBody.thumbnailDownloadStatus() == EMDownloadStatus.PENDING) {
			imageView.setImageResource(R.drawable.ease_default_image);
		} else {
			imageView.setImageResource(R.drawable.ease_default_image);
			// If the SDK's thumbnail file does not exist, a thumbnail path is derived from the
			// full image's local path instead.
			String thumbPath = imageBody.thumbnailLocalPath();
			if (!new File(thumbPath).exists()) {
				thumbPath = EaseImageUtils.getThumbnailImagePath(imageBody
						.getLocalUrl());
			}

			adapter.loadImageMessage(imageBody, thumbPath, imageView,
					imageBody.getLocalUrl(), report.getMessage());
		}

	}

	private ImageView imageView;
	private ImageView avatarView;
	/**
	 * bind leaves the check box untouched.
	 */
	CheckBox checkBox;
}
