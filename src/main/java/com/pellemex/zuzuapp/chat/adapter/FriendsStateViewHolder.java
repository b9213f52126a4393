/*
 * Caches the views of one friends-state row. FriendsStateAdapter fills it once per inflated row
 * and stores it as the row's tag, so recycled rows skip findViewById.
 */
package com.pellemex.zuzuapp.chat.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pellemex.zuzuapp.common.view.MyGridView;

class FriendsStateViewHolder {

	final FriendsStateAdapter adapter;

	FriendsStateViewHolder(FriendsStateAdapter friendsStateAdapter) {
		this.adapter = friendsStateAdapter;
	}

	TextView timeView;
	ImageView userIcon;
	ImageView pressedHeadIcon;
	TextView contentView;
	MyGridView imageGrid;
	TextView nameView;
	TextView pressedNameView;
	TextView ageView;
	ImageView genderIcon;
	TextView areaView;
	LinearLayout sexLayout;
	TextView readCountView;
	ImageView zanIcon;
	TextView zanCountView;

}
