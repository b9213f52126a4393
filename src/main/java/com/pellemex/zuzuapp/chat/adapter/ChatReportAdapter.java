/*
 * Lists chat messages in a report picker, drawing each one with one of four row layouts chosen by
 * message type: text, image, voice or video. Each row has a checkbox whose listener writes the
 * choice back into the ChatReportBean at that position. getItemViewType maps the type to a number
 * from 0 to 3, and getView inflates a fresh row and holder for that number on every call. The
 * image helpers show a cached thumbnail at once, or hand loading to a background task that fills
 * the ImageView and the shared EaseImageCache later.
 */
package com.pellemex.zuzuapp.chat.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.EaseImageCache;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.chat.domain.ChatReportBean;

import java.util.List;

public class ChatReportAdapter extends BaseAdapter {
    private String tag = "ChatReportAdapter";
    Context context;
    /**
     * Shared with the select listeners and image tasks in this package, which read and update it
     * directly; null counts as an empty list in getCount.
     */
    List<ChatReportBean> reports;

    public ChatReportAdapter(Context context, List<ChatReportBean> reports) {
        this.context = context;
        this.reports = reports;
    }

    /**
     * Checks the in-memory cache keyed by thumbnail path first. On a miss, LocalImageLoadTask
     * decodes the file off the UI thread and then caches it under the same path.
     */
    final void loadImage(String thumbnailPath, ImageView iv, String localFullSizePath, EMMessage message) {
        Bitmap bitmap = EaseImageCache.getInstance().get(thumbnailPath);
        if (bitmap != null) {
            // thumbnail image is already loaded, reuse the drawable
            iv.setImageBitmap(bitmap);
        } else {
            new LocalImageLoadTask(this, thumbnailPath, iv, message).execute();
        }
    }

    /**
     * Uses the same cache check as loadImage, but a miss starts ImageLoadTask, which can also fall
     * back to the body's own thumbnail or the full-size file. The result is true on both branches.
     */
    final boolean loadImageMessage(final EMImageMessageBody imageBody, String thumbnailPath, ImageView iv, String localFullSizePath,
                                   EMMessage message) {
        Bitmap bitmap = null;

        bitmap = EaseImageCache.getInstance().get(thumbnailPath);
        if (bitmap != null) {
            // thumbnail image is already loaded, reuse the drawable
            iv.setImageBitmap(bitmap);
            return true;
        } else {
            new ImageLoadTask(this, thumbnailPath, imageBody, message, localFullSizePath, iv).execute();

            return true;
        }
    }

    @Override
    public int getCount() {
        return reports == null ? 0 : reports.size();
    }

    @Override
    public Object getItem(int i) {
        return reports.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        EMMessage message = reports.get(position).getMessage();
        if (message.getType() == EMMessage.Type.TXT) {

            // 文本消息
            return 0;

        } else if (message.getType() == EMMessage.Type.IMAGE) {

            // 图片消息
            return 1;
        } else if (message.getType() == EMMessage.Type.VOICE) {

            // 声音消息
            return 2;
        } else if (message.getType() == EMMessage.Type.VIDEO) {

            // 视频消息
            return 3;
        } else {
            // Any other message type gets BaseAdapter's value of 0, so getView draws it with the
            // text layout.
            return super.getItemViewType(position);
        }
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ReportTextHolder textHolder = null;
        ReportImageHolder imageHolder = null;
        ReportVoiceHolder voiceHolder = null;
        ReportVideoHolder videoHolder = null;

        // Each case inflates a new layout, so the recycled view passed in is replaced. A new
        // listener is attached on each call, so the checkbox always updates the bean at this
        // position.
        switch (getItemViewType(i)) {
            case 0:
                view = LayoutInflater.from(context).inflate(R.layout.chat_report_item_text, null);
                textHolder = new ReportTextHolder(this, view);
                view.setTag(textHolder);
                textHolder.bind(reports.get(i));
                textHolder.checkBox.setOnCheckedChangeListener(new TextSelectListener(this, i));
                break;
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.chat_report_item_image, null);
                imageHolder = new ReportImageHolder(this, view);
                view.setTag(imageHolder);
                imageHolder.bind(reports.get(i));
                imageHolder.checkBox.setOnCheckedChangeListener(new ImageSelectListener(this, i));
                break;

            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.chat_report_item_voice, null);
                voiceHolder = new ReportVoiceHolder(this, view);
                view.setTag(voiceHolder);
                voiceHolder.bind(reports.get(i));
                voiceHolder.checkBox.setOnCheckedChangeListener(new VoiceSelectListener(this, i));
                break;
            case 3:
                view = LayoutInflater.from(context).inflate(R.layout.chat_report_item_video, null);
                videoHolder = new ReportVideoHolder(this, view);
                view.setTag(videoHolder);
                videoHolder.bind(reports.get(i));
                videoHolder.checkBox.setOnCheckedChangeListener(new VideoSelectListener(this, i));
                break;
        }
        return view;
    }
}
