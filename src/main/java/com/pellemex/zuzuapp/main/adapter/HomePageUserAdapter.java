/*
 * List adapter for home-page user rows. getView inflates main_item_homepage only for a fresh row,
 * keeps a HomePageUserViewHolder in that view's tag, and passes the user at that index to the
 * holder's bind. The holder reads this adapter's package-private context and helper, and the
 * helper is built once in the constructor and shared by every row.
 */
package com.pellemex.zuzuapp.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.common.view.RoundedCornersTransform;
import com.pellemex.zuzuapp.main.bean.HomePageUserBean;

import java.util.List;

public class HomePageUserAdapter extends BaseAdapter {
	private List<HomePageUserBean> users;
	Context context;
	RoundedCornersTransform helper;

	public HomePageUserAdapter(Context context, List<HomePageUserBean> users) {
		super();
		this.users = users;
		this.context = context;
		helper = new RoundedCornersTransform(this.context);
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows; getItem and getView index the list directly, so they
		// expect a non-null list.
		return users == null ? 0 : users.size();
	}

	@Override
	public Object getItem(int i) {
		return users.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		HomePageUserViewHolder holder;
		// Only a fresh row is inflated and searched for its child views; a recycled view already
		// carries its holder in the tag.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.main_item_homepage, null);
			holder = new HomePageUserViewHolder(this, view);
			view.setTag(holder);
		} else {
			holder = (HomePageUserViewHolder) view.getTag();
		}
		holder.bind(users.get(i));
		return view;
	}
}
