/*
 * Lists TagBeans as label rows. getView shows each tag's text and picks the chosen or the plain
 * background from the bean's selected flag.
 */
package com.pellemex.zuzuapp.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.common.view.LableView;
import com.pellemex.zuzuapp.content.domain.TagBean;

import java.util.List;

public class LabelAdapter extends BaseAdapter {
	private List<TagBean> tags;
	private Context context;

	public LabelAdapter(List<TagBean> tags, Context context) {
		super();
		this.tags = tags;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows; getItem and getView index the list directly.
		return tags == null ? 0 : tags.size();
	}

	@Override
	public Object getItem(int position) {
		return tags.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint({ "ViewHolder", "InflateParams" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and the incoming convertView is not reused; the
		// SuppressLint above silences the ViewHolder and InflateParams lint checks for this.
		// Because the selected flag is read fresh each time, a redraw after the flag changes shows
		// the matching background.
		convertView = LayoutInflater.from(context).inflate(R.layout.main_item_label, null);
		LableView label = (LableView) convertView.findViewById(R.id.label_item_text);
		TagBean tagBean = tags.get(position);
		label.setText(tagBean.getTag());
		if (tagBean.isSelected()) {
			label.setBackgroundResource(R.drawable.img_lable_chose);
		} else {
			label.setBackgroundResource(R.drawable.img_back_lable);
		}
		return convertView;
	}

}
