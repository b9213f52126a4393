package com.pellemex.zuzuapp.personal.activity;

class LoadImagesRunnable implements Runnable {
    final SelectImageTest owner;

    LoadImagesRunnable(SelectImageTest activity) {
        owner = activity;
    }

    @Override
    public void run() {
        owner. loadThumbnails();
        owner. loadLocalImages();
        // Sent only after both loads return, so the handler sees complete data.
        owner. handler.sendEmptyMessage(0);
    }
}
