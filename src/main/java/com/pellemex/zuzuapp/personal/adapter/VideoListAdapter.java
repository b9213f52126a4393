/*
 * Lists recorded videos behind a leading entry for starting a new recording, so positions are
 * offset by one against the video list. Row views are reused through VideoListHolder. The first
 * row hides the duration and the video icon and shows a camera icon with a recording label. Every
 * other row shows the video's formatted duration and a thumbnail taken from its file.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.content.Context;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.common.utils.DateUtils;
import com.pellemex.zuzuapp.personal.domain.VideoEntity;

import java.util.List;

public class VideoListAdapter extends BaseAdapter {

    private List<VideoEntity> videos;
    private Context context;

    public VideoListAdapter(List<VideoEntity> videos, Context context) {
        this.videos = videos;
        this.context = context;
    }

    // the first item is the entry for recording a new video
    @Override
    public int getCount() {
        return videos == null ? 1 : videos.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Position 0 has no entity and returns null; position 3 returns the video at index 2.
        return position == 0 ? null : videos.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VideoListHolder holder;
        if (convertView == null){
            holder = new VideoListHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.personal_item_videolist, null);
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.videolist_item_img_thumbnail);
            holder.videoIcon = (ImageView) convertView.findViewById(R.id.videolist_item_img_video);
            holder.length = (TextView) convertView.findViewById(R.id.videolist_item_text_lenght);
            holder.size = (TextView) convertView.findViewById(R.id.videolist_item_text_size);
            convertView.setTag(holder);
        }else{
            holder = (VideoListHolder) convertView.getTag();
        }
        // Both branches set the visibilities and the size text, because a recycled row may last
        // have shown the other kind of entry.
        if (position == 0){
            holder.videoIcon.setVisibility(View.GONE);
            holder.length.setVisibility(View.GONE);
            holder.size.setText("拍摄录像");
            Glide.with(context).load(R.drawable.em_actionbar_camera_icon)
            .into(holder.thumbnail);
        }else{
            holder.videoIcon.setVisibility(View.VISIBLE);
            VideoEntity video = videos.get(position - 1);
            holder.length.setVisibility(View.VISIBLE);
            holder.size.setText("");
            holder.length.setText(DateUtils.formatDuration(video.getDuration()));
            // The thumbnail is built from the file path each time a row is bound. If no frame can
            // be read, the call yields null and the image is cleared.
            holder.thumbnail.setImageBitmap(ThumbnailUtils.createVideoThumbnail(video.getFilePath(), MediaStore.Images.Thumbnails.MINI_KIND));
        }
        return convertView;
    }
}
