/*
 * Main-thread handler for SettingActivity's background work. Message 0 carries the version-check
 * result. Message 1 arrives from ClearCacheRunnable; it dismisses the loading dialog and
 * recomputes the cache size shown in the settings list.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.pellemex.zuzuapp.common.utils.ToastUtils;

import java.io.File;

class SettingHandler extends Handler {
    final SettingActivity owner;

    SettingHandler(SettingActivity activity) {
        owner = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                String content = (String) msg.obj;
                // A null body means no newer version; otherwise it is the download link the user
                // confirmed (empty when the update was declined).
                if (content == null) {
                    ToastUtils.show(owner.getApplicationContext(), "已是最新版本");
                } else {
                    owner.startUpdateService(content);
                }
                break;
            case 1:
                owner.loadingDialog.dismissLoading();
                com.bumptech.glide.Glide.get(owner);
                // Sums only the files directly inside Glide's photo cache directory;
                // subdirectories are not descended into.
                File[] lll = com.bumptech.glide.Glide.getPhotoCacheDir((Context) owner)
                        .listFiles();
                long length = 0;
                for (int i = 0; i < lll.length; i++) {
                    length += lll[i].length();
                }
                String size;
                // Integer division truncates, so 500000 bytes shows "488K" and 3500000 bytes shows
                // "3M". From 1048576 bytes upward the unit is M.
                if (length < 1024 * 1024) {
                    size = length / 1024 + "K";
                } else {
                    size = length / 1024 / 1024 + "M";
                }
                owner.cacheItem.setContent(size);
                // Redraws the list so the new cacheItem content appears.
                owner.settingAdapter.notifyDataSetChanged();
                break;
        }
    }
}
