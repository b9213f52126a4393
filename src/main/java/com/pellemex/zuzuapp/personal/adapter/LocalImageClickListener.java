/*
 * Handles a tap on a local image row. When the image failed to load, it refuses the tap and shows
 * a toast. Otherwise it flips the row's mask, keeps the adapter's selectedCount within
 * maxSelection and reports the position to the adapter's OnImageSelectListener.
 */
package com.pellemex.zuzuapp.personal.adapter;

import android.view.View;

import com.lidroid.xutils.util.LogUtils;
import com.weiyao.zuzuapp.R;
import com.pellemex.zuzuapp.common.utils.ToastUtils;

class LocalImageClickListener implements View.OnClickListener{

	/* 图片适配器 */
	final LocalImageAdapter adapter;
	
	/* item下标 */
	private final int position;
	
	/**
	 * 图片选择监听器构造方法
	 * @param adapter
	 * @param position
	 */
	LocalImageClickListener(LocalImageAdapter adapter,int position){
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		if(adapter.images.get(position).isUnSelectAble()){
			LogUtils.e("图片加载失败--->"+adapter.images.get(position).getPath());
			LogUtils.e("缩略图加载失败--->"+adapter.images.get(position).getThumbnailPath());
			ToastUtils.show(adapter.context, "图片加载失败，请选择其他图片");
		}else if(adapter.selectionListener != null){
			LogUtils.e("ItemClick-->3");
			View selectMask = v.findViewById(R.id.selectimage_item_view_select);
			if(adapter.images.get(position).isSelect()){
				adapter.selectedCount--;
				selectMask.setVisibility(View.GONE);
			}else{
				// At the cap nothing changes here: with max 9 and count 9, tapping an unselected
				// image leaves its mask hidden, yet onItemSelected is still called.
				if(adapter.selectedCount < adapter.maxSelection){
					adapter.selectedCount++;
					selectMask.setVisibility(View.VISIBLE);
				}
			}
			LogUtils.e("ItemClick-->4");
			adapter.selectionListener.onItemSelected(position);
		}
	}

}
