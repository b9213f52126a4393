/*
 * Dispatches taps in SettingActivity's list by position. Positions 0 to 3 open screens or start a
 * version check, and 4 clears caches; positions above 4 do nothing.
 */
package com.pellemex.zuzuapp.personal.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pellemex.zuzuapp.update.UpdateChecker;

class SettingItemClickListener implements AdapterView.OnItemClickListener {
    final SettingActivity owner;

    SettingItemClickListener(SettingActivity activity) {
        owner = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        switch (arg2) {
            case 0:
                // 更改密码
                owner.startActivity(new Intent(owner,
                        ChangePasswordActivity.class));
                break;
            case 1:
                // 反馈意见
                owner.startActivity(new Intent(owner, OpinionsActivity.class));
                break;
            case 2:
                // 检查更新
                new UpdateChecker(owner, owner.handler, 0).checkVersion();
                break;
            case 3:
                owner.startActivity(new Intent(owner, AboutActivity.class));
                break;
            case 4:
                // 清除缓存
                owner.loadingDialog.showLoading();
                // Runs on a new thread, because Glide's clearDiskCache must not run on the main
                // thread. The runnable reaches the activity through this listener's owner field.
                new Thread(new ClearCacheRunnable(this)).start();
                break;
        }
    }
}
