/*
 * Row holder for PhotoAdapter that wires only the delete icon. A tap on it reports deleteView and
 * the row's current position to the OnPhotoClickListener, and does nothing when no listener was
 * supplied.
 */
package com.pellemex.zuzuapp.main.publish;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.weiyao.zuzuapp.R;

class PhotoViewHolder extends RecyclerView.ViewHolder implements
		View.OnClickListener {
	ImageView thumbView;
	ImageView deleteView;
	final PhotoAdapter adapter;
	private OnPhotoClickListener listener;

	public PhotoViewHolder(PhotoAdapter adapter, View itemView,
			OnPhotoClickListener listener) {
		super(itemView);
		this.adapter = adapter;
		this.listener = listener;
		thumbView = (ImageView) itemView
				.findViewById(R.id.iv_rent_select_image);
		deleteView = (ImageView) itemView.findViewById(R.id.iv_cancle);
		deleteView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (listener != null) {
			// The position is read at click time, so it reflects the row's place now rather than
			// when it was bound.
			listener.onClick(deleteView, getPosition());
		}
	}
}
