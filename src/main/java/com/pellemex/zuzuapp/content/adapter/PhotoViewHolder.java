/*
 * Holds the photo and cancel icons of one photo item and passes taps on the cancel icon to the
 * OnPhotoClickListener along with the holder's current position. The listener is fixed when the
 * holder is created, and a null listener makes taps do nothing.
 */
package com.pellemex.zuzuapp.content.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.weiyao.zuzuapp.R;

class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{


    ImageView photoView;
    ImageView cancelView;
    private OnPhotoClickListener listener;
    final PhotoAdapter adapter;
    public PhotoViewHolder( PhotoAdapter adapter,View itemView,OnPhotoClickListener listener) {
        super(itemView);
        this.adapter = adapter;
        this.listener = listener;
        photoView = (ImageView) itemView.findViewById(R.id.iv_rent_select_image);
        cancelView = (ImageView) itemView.findViewById(R.id.iv_cancle);
        cancelView.setOnClickListener(this);
    }
	@Override
	public void onClick(View view) {
		if(listener !=null){
			listener.onClick(cancelView, getPosition());
		}
	}
}
