/*
 * Feeds a list of albums into a list or grid, one row per AlbumBean with a cover image and a
 * caption. A row is inflated only when no recycled view is passed in. Its two child views are then
 * cached in an AlbumHolder stored as the view's tag, and every call rebinds both views from the
 * album at that position.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.personal.domain.AlbumBean;

import java.util.List;

public class AlbumAdapter extends BaseAdapter {

    private List<AlbumBean> albums;
    private Context context;

    public AlbumAdapter(Context context, List<AlbumBean> albums){
        this.context = context;
        this.albums = albums;
    }

    @Override
    public int getCount() {
        // A null album list counts as empty, so the view shows no rows.
        return albums == null ? 0 : albums.size();
    }

    @Override
    public Object getItem(int position) {
        return albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AlbumHolder holder = null;
        if (convertView == null){
            holder = new AlbumHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.personal_item_album, null);
            holder.cover = (ImageView) convertView.findViewById(R.id.album_item_iamge);
            holder.title = (TextView) convertView.findViewById(R.id.album_item_title);
            convertView.setTag(holder);
        }else {
            holder = (AlbumHolder) convertView.getTag();
        }
        // Loads the album's first image path as a bitmap, showing the default image drawable if
        // the load fails.
        Glide.with(context).load(albums.get(position).getFirstImagePath()).asBitmap().error(R.drawable.index_img_default).into(holder.cover);
        // The caption is the album name followed by its count in brackets, so an album named
        // Camera with 12 items reads Camera(12).
        holder.title.setText(albums.get(position).getAlbumName()+"("+albums.get(position).getCount()+")");
        return convertView;
    }
}
