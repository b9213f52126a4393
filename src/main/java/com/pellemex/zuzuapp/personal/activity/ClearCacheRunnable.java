/*
 * Runs on a worker thread started by SettingItemClickListener. It clears Glide's disk cache and
 * four app directories, then posts message 1 one second later so SettingHandler refreshes the
 * shown cache size on the main thread.
 */
package com.pellemex.zuzuapp.personal.activity;

class ClearCacheRunnable implements Runnable {
    final SettingItemClickListener owner;

    ClearCacheRunnable(SettingItemClickListener listener) {
        owner = listener;
    }

    @Override
    public void run() {

        com.bumptech.glide.Glide.get(owner.owner)
                .clearDiskCache();
        owner.owner.deleteFiles(owner.owner.cacheDir);
        owner.owner.deleteFiles(owner.owner.tempDir);
        owner.owner.deleteFiles(owner.owner.voiceDir);
        owner.owner.deleteFiles(owner.owner.videoDir);
        owner.owner.handler.sendEmptyMessageDelayed(1, 1000);

    }
}
