/*
 * Handler that, on message 0, binds the loaded local images and albums to the views of the
 * image-selection screen. It creates a new LocalImageAdapter for the grid, runs the picker setup,
 * and creates a new AlbumAdapter for the album list.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.os.Handler;
import android.os.Message;

import com.pellemex.zuzuapp.personal.adapter.AlbumAdapter;
import com.pellemex.zuzuapp.personal.adapter.LocalImageAdapter;

class SelectImageHandler extends Handler {

	final SelectImageTest selectImage;

	SelectImageHandler(SelectImageTest selectImageTest) {
		selectImage = selectImageTest;
	}

	@Override
	public void handleMessage(Message msg) {
		// Any other what value is ignored.
		switch (msg.what) {
		case 0:
			// 绑定图片到GridView
			selectImage.imagePicker = new LocalImageAdapter(selectImage.localImages, selectImage);
			selectImage.imageGridView.setAdapter(selectImage.imagePicker);
			selectImage.imageAdapter.notifyDataSetChanged();
			selectImage.setupPicker();

			// 绑定数据到相册List
			selectImage.albumAdapter = new AlbumAdapter(selectImage, selectImage.albums);
			selectImage.albumListView.setAdapter(selectImage.albumAdapter);
			break;
		}
	}

}
