package com.pellemex.zuzuapp.personal.activity;

class LoadImagesRunnable implements Runnable {
    final SelectImageTest owner;

    LoadImagesRunnable(SelectImageTest activity) {
        owner = activity;
    }

    @Override
    public void run() {
        // onDestroy drops the lists under the same lock, so a screen already gone loads nothing.
        synchronized (owner) {
            if (owner.localImages == null) {
                return;
            }
            owner. loadThumbnails();
            owner. loadLocalImages();
            // Sent only after both loads return, so the handler sees complete data.
            owner. handler.sendEmptyMessage(0);
        }
    }
}
