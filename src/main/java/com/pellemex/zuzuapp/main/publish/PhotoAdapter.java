/*
 * Feeds the rent page's RecyclerView from RentFragment.photoPaths: the item count is that list's
 * size, and each row loads its path with Glide as a center-cropped bitmap, falling back to
 * index_img_default. The click listener is passed to each holder at creation, so
 * setPhotoClickListener must be called before rows are created for them to receive it.
 */
package com.pellemex.zuzuapp.main.publish;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.weiyao.zuzuapp.R;

class PhotoAdapter extends RecyclerView.Adapter<PhotoViewHolder> {
	final RentFragment page;
	private OnPhotoClickListener pickerListener;

	PhotoAdapter(RentFragment fragment) {
		page = fragment;
	}

	@Override
	public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(page.getActivity()).inflate(
				R.layout.item_photo_layout, parent, false);
		PhotoViewHolder viewHolder = new PhotoViewHolder(this, view,
				pickerListener);
		viewHolder.thumbView = (ImageView) view
				.findViewById(R.id.iv_rent_select_image);
		viewHolder.deleteView = (ImageView) view.findViewById(R.id.iv_cancle);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(PhotoViewHolder holder, int position) {
		// position indexes photoPaths directly, so the list must match what the adapter last
		// reported.
		Glide.with(page.getActivity()).load(page.photoPaths.get(position)).asBitmap()
				.error(R.drawable.index_img_default).centerCrop().into(holder.thumbView);
	}

	@Override
	public int getItemCount() {
		return page.photoPaths.size();
	}

	public void setPhotoClickListener(OnPhotoClickListener listener) {
		this.pickerListener = listener;
	}
}
