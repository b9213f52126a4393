/*
 * Binds DynamicBean posts to feed rows showing a description, a relative time, a read count, a
 * praise count, a praise icon and a photo grid. Praise taps and photo taps are reported by row
 * position to an optional OnDynamicActionListener. Photo taps also open PhotoDetail with all of
 * the row's URLs, whether or not a listener is set. Rows are recycled through a
 * DynamicListViewHolder kept in the view tag.
 */
package com.pellemex.zuzuapp.content.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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

public class DynamicListAdapter extends BaseAdapter {

	Context context;
	List<DynamicBean> dynamics;

	private String logTag = "ContentDynamicAdapter";

	OnDynamicActionListener listener;

	public void setOnDynamicActionListener(OnDynamicActionListener listener) {
		this.listener = listener;
	}

	public DynamicListAdapter(Context context, List<DynamicBean> dynamics) {
		this.context = context;
		this.dynamics = dynamics;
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
	public View getView(int position, View convertView, ViewGroup parent) {

		DynamicListViewHolder holder = null;
		if (null == convertView) {
			convertView = View.inflate(context,
					R.layout.content_albumdynamic_adapter, null);
			holder = new DynamicListViewHolder();
			holder.photoGrid = (MyGridView) convertView
					.findViewById(R.id.content_dynamic_item_gv_photo);
			holder.descText = (TextView) convertView
					.findViewById(R.id.content_dynamic_item_desc);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.item_time_tv);
			holder.readCountText = (TextView) convertView
					.findViewById(R.id.item_guanzhu_num);
			holder.praiseIcon = (ImageView) convertView
					.findViewById(R.id.item_zan_icon);
			holder.praiseCountText = (TextView) convertView
					.findViewById(R.id.item_zan_num);
			convertView.setTag(holder);
		} else {
			holder = (DynamicListViewHolder) convertView.getTag();
		}

		// The counts are concatenated with strings so that setText receives text, not an int that
		// TextView would treat as a resource id.
		holder.praiseCountText.setText("" + dynamics.get(position).getPraiseCount()+"");
		holder.timeText.setText(DateUtils.formatRelativeTime(new Date(dynamics.get(position).getLongTime())));
		holder.readCountText.setText(dynamics.get(position).getReadCount()+"");
		holder.descText.setText(dynamics.get(position).getDyname());

		// An ispraise of 0 shows the normal icon and 1 shows the pressed one. Any other value
		// leaves the icon the recycled view already had.
		if (dynamics.get(position).getIspraise() == 0) {
			holder.praiseIcon
					.setImageResource(R.drawable.zan_normal);
		} else if (dynamics.get(position).getIspraise() == 1) {
			holder.praiseIcon
					.setImageResource(R.drawable.zan_pressed);
		}
		
		// The listener is rebound on every call, so a recycled row reports its current position.
		holder.praiseIcon.setOnClickListener(new DynamicActionClickListener(position));		

		// TextUtils.isEmpty hides the grid for both null and empty image strings.
		if (TextUtils.isEmpty(dynamics.get(position).getImages())) {
			holder.photoGrid.setVisibility(View.GONE);
		} else {
			holder.photoGrid.setVisibility(View.VISIBLE);

			String[] photos = dynamics.get(position).getImages().split(",");

			DynamicPhotoAdapter adapter = new DynamicPhotoAdapter(context,
					photos);
			holder.photoGrid.setAdapter(adapter);
			holder.photoGrid.setOnItemClickListener(new DynamicPhotoClickListener(position));
		}

		return convertView;
	}
	
/**
 * Captures the row index at bind time for the praise icon.
 */
private class DynamicActionClickListener implements View.OnClickListener{
		
		private final int position;
		
		DynamicActionClickListener(int position){
			this.position = position;
		}

		@Override
		public void onClick(View v) {
	
			if(listener != null){
				// The praise state is read at click time: 0 triggers onPraise and any other value
				// triggers onUnpraise.
				if(dynamics.get(position).getIspraise() == 0){
					listener.onPraise(position);
				}else{
					listener.onUnpraise(position);
				}
			}
	
		}
	}

private class DynamicPhotoClickListener implements AdapterView.OnItemClickListener{
	
	private final int position;
	
	DynamicPhotoClickListener(int position){
		this.position = position;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int postion,
			long id) {
		// The listener is notified with the row position before the viewer opens.
		if(listener != null){
			listener.onPhotoClick(position);
		}
		
		// Each URL is rejoined with a trailing comma, so "a,b" is sent as "a,b,". The description
		// and the tapped cell index are sent with it.
		StringBuffer sb = new StringBuffer();
		
		String[] str = dynamics.get(position).getImages().split(",");
		for(int i = 0; i < str.length ; i ++){
			sb.append(str[i]+",");
		}
		Intent mIntent = new Intent(context, PhotoDetail.class);
		mIntent.putExtra("urls",sb.toString());
		mIntent.putExtra("desc", dynamics.get(position).getDyname());
		mIntent.putExtra("currNum", postion);
		context.startActivity(mIntent);
	}
	

}

}
