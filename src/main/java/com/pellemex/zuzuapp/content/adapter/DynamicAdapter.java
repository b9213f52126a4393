/*
 * Binds DynamicBean posts to rows with a relative date, an optional description, a photo grid and
 * a delete icon. Each row's photos come from a comma-separated string and are shown through a
 * nested DynamicPhotoAdapter. Tapping a photo opens PhotoDetail with all of the row's URLs.
 * Tapping delete reports the row index to the OnDeleteListener given to setOnDeleteListener. Mode
 * 1 hides the delete icon.
 */
package com.pellemex.zuzuapp.content.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.common.utils.DateUtils;
import com.pellemex.zuzuapp.common.view.MyGridView;
import com.pellemex.zuzuapp.content.activity.PhotoDetail;
import com.pellemex.zuzuapp.content.domain.DynamicBean;

import java.util.Date;
import java.util.List;

public class DynamicAdapter extends BaseAdapter{
	
	Context context;
	List<DynamicBean> dynamics;
	/**1:仅有查看， 0：除了查看还有删除*/
	private int mode = 0;
	
	/**
	 * Optional; while it is null, delete taps do nothing.
	 */
	OnDeleteListener listener;
	
	public DynamicAdapter(Context context,List<DynamicBean> dynamics,int mode){
		this.context = context;
		this.dynamics = dynamics;
		this.mode = mode;
	}
	
	public void setOnDeleteListener(OnDeleteListener listener){
		this.listener = listener;
	}
	
	@Override
	public int getCount() {
		return dynamics == null ? 0 : dynamics.size();
	}

	@Override
	public Object getItem(int position) {
		return dynamics.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		DynamicViewHolder holder = null;
		
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.content_item_albumdynamic, null);
			holder = new DynamicViewHolder();
			holder.photoGrid = (MyGridView)convertView.findViewById(R.id.albumdynamic_item_gv_photo);
			holder.dateText = (TextView)convertView.findViewById(R.id.albumdynamic_item_date);
			holder.deleteIcon = (ImageView)convertView.findViewById(R.id.album_del);
			holder.descText = (TextView)convertView.findViewById(R.id.albumdynamic_item_desc);
			convertView.setTag(holder);
		}else{
			holder = (DynamicViewHolder)convertView.getTag();
		}
		
		// A new listener is attached on every bind, so a recycled row reports its current position
		// rather than the one it was first inflated for.
		holder.deleteIcon.setOnClickListener(new DeleteClickListener(position));
		
		if(mode == 1){
			holder.deleteIcon.setVisibility(View.GONE);
		}else{
			holder.deleteIcon.setVisibility(View.VISIBLE);
			
		}
		
			
		// A null or empty description hides the text view.
		if( dynamics.get(position).getDyname() != null && ! dynamics.get(position).getDyname().equals("")){
			holder.descText.setVisibility(View.VISIBLE);
			holder.descText.setText(dynamics.get(position).getDyname());
		}else{
			holder.descText.setVisibility(View.GONE);
		}
		
		holder.dateText.setText(DateUtils.formatRelativeTime(new Date(dynamics.get(position).getLongTime())));
		
		// Each bind builds a fresh DynamicPhotoAdapter for the grid. For images "a,b" the grid
		// shows two cells.
		if(dynamics.get(position).getImages() == null || dynamics.get(position).getImages().length() == 0){
			holder.photoGrid.setVisibility(View.GONE);
		}else{
			
			holder.photoGrid.setVisibility(View.VISIBLE);
			
			String[] photos = dynamics.get(position).getImages().split(",");
			
			DynamicPhotoAdapter adapter = new DynamicPhotoAdapter(context, photos);
			holder.photoGrid.setAdapter(adapter);
			// The click listener captures the row position, while the grid supplies the index of
			// the tapped cell.
			holder.photoGrid.setOnItemClickListener(new PhotoItemClickListener(position));
			
		}
		return convertView;
	}
	
	/**
	 * Holds the row index fixed at bind time and forwards it on click.
	 */
	private class DeleteClickListener implements View.OnClickListener{

		private final int position;
		
		DeleteClickListener(int position){
			this.position = position;
		}
		
		@Override
		public void onClick(View v) {
			if(listener != null){
				listener.onDelete(position);
			}
		}
		
	}
	
	/**
	 * 查看照片的响应函数
	 */
	private class PhotoItemClickListener implements AdapterView.OnItemClickListener{
		
		private final int position;
		
		public PhotoItemClickListener(int position){
			this.position = position;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int postion,
				long id) {
			
			// Rebuilds the URL list from the bean and gives each URL a trailing comma, so "a,b" is
			// sent as "a,b,".
			StringBuffer sb = new StringBuffer();
			
			String[] str = dynamics.get(position).getImages().split(",");
			for(int i = 0; i < str.length ; i ++){
				sb.append(str[i]+",");
			}
			Intent mIntent = new Intent(context, PhotoDetail.class);
			mIntent.putExtra("urls",sb.toString());
			mIntent.putExtra("desc", dynamics.get(position).getDyname());
			// currNum carries the tapped cell index, which is distinct from the row position
			// field.
			mIntent.putExtra("currNum", postion);
			context.startActivity(mIntent);
		}
		
	
	}
	
}
