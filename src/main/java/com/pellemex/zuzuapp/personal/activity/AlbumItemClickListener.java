/*
 * Switches SelectImageTest's image grid to the album tapped in the drop-down. Position 0 shows
 * every local image; any other position shows only images whose bucket id matches that album. It
 * records the choice in currentAlbumIndex, which ImageItemClickListener uses to pick the list its
 * positions index into, rebuilds the grid adapter, calls setupPicker and closes the popup.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.view.View;
import android.widget.AdapterView;

import com.pellemex.zuzuapp.personal.adapter.LocalImageAdapter;

class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    final SelectImageTest owner;

    AlbumItemClickListener(SelectImageTest activity) {
        owner = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        String albumName = owner.albums.get(arg2).getAlbumName();
        String bucketId = owner.albums.get(arg2).getBucketId();
        owner.albumNameText.setText(albumName);
        if (arg2 != 0) {
            // 其他文件夹
            owner.currentAlbumIndex = arg2;
            // unusedImages is reused for every album, so it is cleared before refilling; otherwise
            // images from the previously chosen album would remain.
            owner.unusedImages.clear();
            int size = owner.localImages.size();
            for (int i = 0; i < size; i++) {
                if (bucketId
                        .equals(owner.localImages.get(i).getBucketId())) {
                    owner.unusedImages.add(owner.localImages.get(i));
                }
            }
            owner.imagePicker = new LocalImageAdapter(
                    owner.unusedImages,
                    owner);
            owner.imageGridView.setAdapter(owner.imagePicker);
        } else {
            // 显示全部图片
            owner.currentAlbumIndex = 0;
            owner.imagePicker = new LocalImageAdapter(
                    owner.localImages, owner);
            owner.imageGridView.setAdapter(owner.imagePicker);
        }
        owner.setupPicker();
        owner.popupWindow.dismiss();
    }
}
