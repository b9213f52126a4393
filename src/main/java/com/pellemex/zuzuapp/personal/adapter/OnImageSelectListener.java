package com.pellemex.zuzuapp.personal.adapter;

/**
 * 图片选择监听器
 */
public interface OnImageSelectListener {
	/**
	 * Item选择监听方法
	 * @param position
	 */
	public void onItemSelected(int position);
}
