/*
 * Feeds a city picker that lists the hot cities first and then all cities, and implements
 * SectionIndexer over the cities' sort letters. Positions below hotCount map into hotCities, and
 * the rest map into cities shifted by hotCount. getView uses the section lookups so that only the
 * first city of each letter group shows its letter header.
 */
package com.pellemex.zuzuapp.content.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.common.domain.CityBean;

import java.util.ArrayList;
import java.util.List;

public class CityAdapter extends BaseAdapter implements SectionIndexer{

	private List<CityBean> cities;
	private  List<CityBean> hotCities;
	private Context context;
	private int hotCount;
	/**
	 * Computed once in the constructor, so later changes to either list do not change getCount.
	 */
	private int totalCount;
	
	/**
	 * Null lists are replaced by empty ones, so an absent list counts as zero rows instead of
	 * failing.
	 */
	public CityAdapter(List<CityBean> cities,Context context,List<CityBean> hotCities) {
		this.cities = cities;
		this.context = context;
		this.hotCities = hotCities;
		if(this.cities==null){
			this.cities = new ArrayList<CityBean>();
		}
		if(this.hotCities==null){
			this.hotCities = new ArrayList<CityBean>();
		}
		// hot cities are listed first, followed by all cities
		hotCount = this.hotCities.size();
		// For example, 3 hot cities and 100 cities give 103 rows, and rows 0 to 2 are the hot
		// ones.
		totalCount = this.cities.size()+hotCount;
	}
	@Override
	public int getCount() {
		return totalCount;
	}
	
	@Override
	public Object getItem(int position) {
		if(position<hotCount){
			return hotCities.get(position);
		}
		return cities.get(position-hotCount);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public int getPositionForSection(int section) {
		for (int i = 0; i < cities.size(); i++) {
			String sortStr = cities.get(i).getSortLetters();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i + hotCount;
			}
		}
		return -1;
	}

	@Override
	public int getSectionForPosition(int position) {
		// Returns the character code of the first sort letter of a row in the all-cities part;
		// position must be at least hotCount.
		return cities.get(position-hotCount).getSortLetters().charAt(0);
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CityViewHolder holder;
		if(convertView==null){
			holder = new CityViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.personal_item_choosecity, null);
			holder.catalogView = (TextView) convertView.findViewById(R.id.choosecity_item_catalog);
			holder.titleView = (TextView) convertView.findViewById(R.id.choosecity_item_title);
			convertView.setTag(holder);
		}else{
			holder = (CityViewHolder) convertView.getTag();
		}
		if(position<hotCount){
			if(position == 1){
				holder.catalogView.setVisibility(View.VISIBLE);
				holder.catalogView.setText("热门城市");
			}else{
				holder.catalogView.setVisibility(View.GONE);
			}
			holder.titleView.setText(hotCities.get(position).getAreaName());
		}else{
			// show the letter header only on the first city of each section
			int section = getSectionForPosition(position);
			if(position == getPositionForSection(section)){
				holder.catalogView.setVisibility(View.VISIBLE);
				holder.catalogView.setText(cities.get(position-hotCount).getSortLetters());
			}else{
				holder.catalogView.setVisibility(View.GONE);
			}
			holder.titleView.setText(cities.get(position-hotCount).getAreaName());
		}
		
		return convertView;
	}

	

}
