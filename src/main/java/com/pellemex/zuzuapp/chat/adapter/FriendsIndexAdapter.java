/*
 * Feeds a list of friends sorted by pinyin letter, one row per SortModel, and serves as its
 * SectionIndexer. Sections are character codes: getSectionForPosition gives a row's first sort
 * letter, and getPositionForSection finds the first row whose uppercased letter matches that code.
 * getView uses both to decide whether a row shows a letter header above the avatar and nickname.
 */
package com.pellemex.zuzuapp.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.chat.domain.ApplyFriendsBean;
import com.pellemex.zuzuapp.chat.domain.SortModel;
import com.pellemex.zuzuapp.common.utils.PreferenceStore;
import com.pellemex.zuzuapp.common.view.RoundedCornersTransform;

import java.util.List;

public class FriendsIndexAdapter extends BaseAdapter implements
		SectionIndexer {

	List<ApplyFriendsBean> applyList = null;

	private Context context;

	private List<SortModel> sortModels = null;

	private com.bumptech.glide.RequestManager glideManager;

	private RoundedCornersTransform cornerTransform;

	protected PreferenceStore preferenceHelper;

	protected Gson gson;

	protected HttpUtils httpUtils;

	Boolean enabledFlag = true;

	Boolean visibleFlag = true;

	public FriendsIndexAdapter(Context context, List<SortModel> models) {
		super();
		this.context = context;
		this.sortModels = models;
		this.glideManager = com.bumptech.glide.Glide.with(context);
		cornerTransform = new RoundedCornersTransform(context, 8);
		this.preferenceHelper = PreferenceStore.getInstance(context);
		this.gson = new Gson();
		this.httpUtils = new HttpUtils();
		// Connect and socket timeouts are both 10000 ms, and a cache expiry of 0 makes cached
		// responses expire at once.
		this.httpUtils.configTimeout(10 * 1000);
		this.httpUtils.configSoTimeout(10 * 1000);
		this.httpUtils.configCurrentHttpCacheExpiry(0);
	}

	@Override
	public int getCount() {
		return sortModels.size();
	}

	@Override
	public Object getItem(int position) {

		return sortModels.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getPositionForSection(int section) {
		// This is a linear scan, so the earliest row wins: with letters A, A, B, section 66 ('B')
		// returns 2. A code that no row starts with returns -1.
		for (int i = 0; i < getCount(); i++) {
			String sortStr = sortModels.get(i).getSortLetters().toUpperCase();
			// 比较拼音的首字母
			if (sortStr.charAt(0) == section) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getSectionForPosition(int position) {
		// Returns the first sort letter as an int, so "B" gives 66; unlike getPositionForSection,
		// this does not uppercase.
		return sortModels.get(position).getSortLetters().charAt(0);
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final SortModel mContent = sortModels.get(position);

		// A new row is inflated on each call, so the passed convertView is replaced and no tag is
		// stored.
		SimpleApplyHolder viewholder = new SimpleApplyHolder();
		convertView = LayoutInflater.from(context).inflate(
				R.layout.z_friends_item, null);

		viewholder.avatarImage = (ImageView) convertView
				.findViewById(R.id.friends_picture);

		// acceptButton holds the friends_name view and later gets the nickname; nameText holds the
		// catalog view used for the letter header.
		viewholder.acceptButton = (TextView) convertView
				.findViewById(R.id.friends_name);

		viewholder.nameText = (TextView) convertView
				.findViewById(R.id.catalog);

		viewholder.rejectButton = (TextView) convertView
				.findViewById(R.id.myfans_unread_msg);
		viewholder.stateText = (TextView) convertView
				.findViewById(R.id.addfriend_unread_msg);
		// 根据position获取分类的首字母的Char ascii值
		int section = 0;
		int section1 = 0;

		if (position == 0) {
			section = getSectionForPosition(position);

		} else if (position >= 1) {
			section1 = getSectionForPosition(position);

		}
		// 如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
		if (position == getPositionForSection(section)) {
			viewholder.nameText.setVisibility(View.GONE);
		} else if (position == getPositionForSection(section1)) {

			viewholder.nameText.setVisibility(View.VISIBLE);

			viewholder.nameText.setText(mContent.getSortLetters());
		} else {
			viewholder.nameText.setVisibility(View.GONE);
		}

		// The avatar is loaded only for a non-null URL, center-cropped with rounded corners and
		// falling back to the logo on error.
		if (sortModels.get(position).getHeadPhotoUrl() != null) {
			glideManager.load(sortModels.get(position).getHeadPhotoUrl())
					.asBitmap().error(R.drawable.icon_logo_version3)
					.transform(this.cornerTransform).centerCrop()
					.into(viewholder.avatarImage);
		}

		viewholder.acceptButton
				.setText(sortModels.get(position).getNickname());

		return convertView;
	}

}
