/*
 * Holds and binds the views of a video-message row in the chat report list: the reporter's avatar,
 * a thumbnail, and the duration and file size text. The thumbnail is loaded through
 * ChatReportAdapter.loadImage when a local thumbnail path exists.
 */
package com.pellemex.zuzuapp.chat.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMFileMessageBody.EMDownloadStatus;
import com.hyphenate.chat.EMVideoMessageBody;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.chat.domain.ChatReportBean;

class ReportVideoHolder {
	final ChatReportAdapter adapter;

	private ImageView imageView;
	private TextView sizeView;
	private TextView lengthView;
	private ImageView avatarView;
	CheckBox checkBox;

	public ReportVideoHolder(ChatReportAdapter reportAdapter,View view) {
		this.adapter = reportAdapter;
		avatarView = (ImageView) view
				.findViewById(R.id.report_item_video_avatar);
		checkBox = (CheckBox) view.findViewById(R.id.report_item_video_cb);
		lengthView =(TextView) view.findViewById(R.id.report_item_video_text_lenght);
		sizeView = (TextView) view.findViewById(R.id.report_item_video_text_size);
		imageView = ((ImageView) view
				.findViewById(R.id.report_item_video_img));
	}

	public void bind(final ChatReportBean report) {

		com.bumptech.glide.Glide.with(adapter.context).load(report.getAvatar())
				.error(R.drawable.ease_default_avatar).into(avatarView);

		EMVideoMessageBody videoBody = (EMVideoMessageBody) report.getMessage()
				.getBody();
		// With a null local thumbnail path no load is requested, and the image view keeps the
		// default image set below.
		String thumbPath = videoBody.getLocalThumb();
		if (thumbPath != null) {
			adapter.loadImage(thumbPath, imageView, videoBody.getThumbnailUrl(), report.getMessage());
		}

		// Duration and size are written only when positive; zero leaves whatever text the view
		// already held.
		if (videoBody.getDuration() > 0) {
			String time = com.hyphenate.util.DateUtils.toTime(videoBody.getDuration());
			lengthView.setText(time);
		}
		if (videoBody.getVideoFileLength() > 0) {
			String size = com.hyphenate.util.TextFormater.getDataSize(videoBody
					.getVideoFileLength());
			sizeView.setText(size);
		}

		// Both branches set the default image. While the thumbnail is downloading or pending, this
		// comes after the loadImage call above; otherwise loadImage is requested a second time
		// afterwards.
		if (videoBody.thumbnailDownloadStatus() == EMDownloadStatus.DOWNLOADING
				|| videoBody.thumbnailDownloadStatus() == EMDownloadStatus.PENDING) {
			imageView.setImageResource(R.drawable.ease_default_image);
		} else {
			imageView.setImageResource(R.drawable.ease_default_image);
			if (thumbPath != null) {
				adapter.loadImage(thumbPath, imageView,
						videoBody.getThumbnailUrl(), report.getMessage());
			}
		}

	}

}
