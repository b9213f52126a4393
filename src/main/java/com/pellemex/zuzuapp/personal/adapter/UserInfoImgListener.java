/*
 * Receives the position of a profile media item when its image is clicked, its label is clicked or
 * it is long-pressed.
 */
package com.pellemex.zuzuapp.personal.adapter;

public interface UserInfoImgListener {

    public void onImageClick(int position);

    public void onTextClick(int position);

    public void onItemLongClick(int position);
}
